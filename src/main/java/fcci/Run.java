package fcci;

import com.aventstack.extentreports.ExtentReports;
import com.aventstack.extentreports.reporter.ExtentSparkReporter;

import fcci.functions.Global;
import fcci.functions.Reporting;
import fcci.issuing.functions.IssuingActions;
import fcci.parameters.pdParams;

import java.util.LinkedHashMap;
import java.util.Map;

import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;

/**
 * Runs the five issuing actions, each on the sheet of its own name:
 * Run <url> <workbook> <runActionControl>. The report is written to target/IssuingReport.html.
 */
public class Run {

	public static void main(String[] args) throws Exception {
		ExtentReports extent = new ExtentReports();
		extent.attachReporter(new ExtentSparkReporter("target/IssuingReport.html"));
		pdParams Params = Start(extent, args[0], args[1], args[2]);

		Map<String, Integer> results = new LinkedHashMap<>();
		try {
			results.put("ConvertToIssue", IssuingActions.ConvertToIssue(Params, "ConvertToIssue"));
			results.put("IssuingInfo", IssuingActions.IssuingInfo(Params, "IssuingInfo"));
			results.put("PolicyForms", IssuingActions.PolicyForms(Params, "PolicyForms"));
			results.put("Billing", IssuingActions.Billing(Params, "Billing"));
			results.put("Issue", IssuingActions.Issue(Params, "Issue"));
		} finally {
			extent.flush();
			Params.driver.quit();
		}
		results.forEach((sAction, iResult) -> Reporting.PrintLn(Params, sAction + " returned " + iResult));
		Reporting.PrintLn(Params, "Quote number " + Global.CurrQuoteNo + ", SAN " + Global.CurrSANID);
		System.exit(results.values().stream().allMatch(i -> i == 0) ? 0 : 1);
	}

	/**
	 * Opens headless Chrome at sUrl and builds the parameters that the actions are called with,
	 * logging to a test "Run" of extent. The chromedriver is the one that webdriver.chrome.driver
	 * names.
	 */
	public static pdParams Start(ExtentReports extent, String sUrl, String sDataFilePath, String runActionControl) {
		ChromeOptions options = new ChromeOptions();
		options.addArguments("--headless=new", "--no-sandbox", "--disable-gpu", "--disable-dev-shm-usage", "--no-first-run",
				"--disable-background-networking", "--disable-component-update", "--disable-sync");
		pdParams Params = new pdParams();
		Params.driver = new ChromeDriver(options);
		Params.driver.get(sUrl);
		Params.sCurrClass = "Run";
		Params.extNode = extent.createTest(Params.sCurrClass);
		Params.dataFilePath = sDataFilePath;
		Params.runActionControl = runActionControl;
		return Params;
	}
}
