package fcci.functions;

import com.aventstack.extentreports.Status;

import fcci.parameters.pdParams;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public class DataManagement {

	/**
	 * Reads one sheet: the first row holds the column names, each further row becomes a map of
	 * column name to the cell's text as the sheet shows it.
	 */
	public static List<HashMap<String, String>> LoadExcelData(String sFilePath, String sSheetName) throws Exception {
		try (FileInputStream file = new FileInputStream(sFilePath); Workbook workbook = WorkbookFactory.create(file)) {
			Sheet sheet = workbook.getSheet(sSheetName);
			if (sheet == null) {
				throw new Exception("There is no sheet " + sSheetName + " in " + sFilePath);
			}
			DataFormatter formatter = new DataFormatter();
			Row header = sheet.getRow(0);
			List<HashMap<String, String>> testData = new ArrayList<>();
			for (int r = 1; r <= sheet.getLastRowNum(); r++) {
				Row row = sheet.getRow(r);
				if (row == null) {
					continue;
				}
				HashMap<String, String> rowData = new HashMap<>();
				for (Cell name : header) {
					rowData.put(formatter.formatCellValue(name), formatter.formatCellValue(row.getCell(name.getColumnIndex())));
				}
				testData.add(rowData);
			}
			return testData;
		}
	}

	/**
	 * The text of one cell; "" for an empty cell, and "" with a WARNING for a column the sheet
	 * doesn't have.
	 */
	public static String GetData(pdParams Params, List<HashMap<String, String>> testData, int iter, String sColumn) {
		String sValue = testData.get(iter).get(sColumn);
		if (sValue == null) {
			Reporting.LogNodeMessage(Params, Status.WARNING, "There is no column " + sColumn + " in the sheet.", false);
			return "";
		}
		return sValue;
	}

	/**
	 * A row runs when its IterationControl equals the run's control, case and surrounding spaces
	 * aside. An empty IterationControl never runs.
	 */
	public static boolean DetermineIterationCtonrol(String runActionControl, String sIterationControl) {
		String sControl = sIterationControl.trim();
		return !sControl.isEmpty() && sControl.equalsIgnoreCase(runActionControl.trim());
	}
}
