/*
 * Checks DataManagement against the Billing sheet of data/Issuing.xlsx: that LoadExcelData maps
 * header names to cell text and throws on an unknown sheet, that GetData gives empty text both for
 * an empty cell and for a missing column, logging only the latter, and that
 * DetermineIterationCtonrol compares trimmed and case-blind.
 */
package fcci.functions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aventstack.extentreports.ExtentReports;
import com.aventstack.extentreports.Status;

import fcci.parameters.pdParams;

import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

class DataManagementTest {

	@Test
	void LoadsSheetAsColumnNamesToCellText() throws Exception {
		List<HashMap<String, String>> testData = DataManagement.LoadExcelData("data/Issuing.xlsx", "Billing");
		// Four existing rows lie below the header of the Billing sheet.
		assertEquals(4, testData.size());
		// IterationControl is a number cell: its text is "1" as the sheet shows it.
		assertEquals("1", testData.get(0).get("IterationControl"));
		assertEquals("Common;Billing", testData.get(0).get("NavPolicyExplorer"));
		assertThrows(Exception.class, () -> DataManagement.LoadExcelData("data/Issuing.xlsx", "NoSuchSheet"));
	}

	@Test
	void GetDataGivesEmptyTextForEmptyCellAndMissingColumn() throws Exception {
		pdParams Params = new pdParams();
		// GetData logs to extNode, so a test node is needed; no screenshot is asked for, so the
		// driver may stay null.
		Params.extNode = new ExtentReports().createTest("GetData");
		List<HashMap<String, String>> testData = DataManagement.LoadExcelData("data/Issuing.xlsx", "Billing");
		assertEquals("", DataManagement.GetData(Params, testData, 1, "Name"));
		// An empty cell is still a known column, so nothing is logged for it.
		assertTrue(Params.extNode.getModel().getLogContext().isEmpty());
		assertEquals("", DataManagement.GetData(Params, testData, 1, "NoSuchColumn"));
		assertEquals(Status.WARNING, Params.extNode.getModel().getLogContext().getLast().getStatus());
	}

	@Test
	void IterationControlMustEqualTheRunsControl() {
		assertTrue(DataManagement.DetermineIterationCtonrol("smoke", " Smoke "));
		assertFalse(DataManagement.DetermineIterationCtonrol("1", "2"));
		// The empty check comes first, so two empty controls still give false.
		assertFalse(DataManagement.DetermineIterationCtonrol("", ""));
	}
}
