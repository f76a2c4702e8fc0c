/*
 * Runs each IssuingActions job in headless Chrome against stubs/pds/index.html and the sheets of
 * data/Issuing.xlsx. Every test gets a fresh browser from Run.Start with run control "1", runs an
 * action and asserts its return value, 0 when its rows pass, then changes runActionControl to pick
 * other rows that fail. Results are read back from the page by element id and from the Extent node
 * each action adds under Run's test.
 */
package fcci.issuing.functions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aventstack.extentreports.ExtentReports;
import com.aventstack.extentreports.Status;
import com.aventstack.extentreports.model.Log;

import fcci.Run;
import fcci.functions.DataManagement;
import fcci.functions.Global;
import fcci.issuing.objects.IssuingPages;
import fcci.parameters.pdParams;

import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

/**
 * Each job through the stand-in page stubs/pds/index.html and data/Issuing.xlsx, with the
 * parameters that Run builds.
 */
class IssuingActionsTest {
	/**
	 * Rebuilt before every test, so a runActionControl changed in one test doesn't carry into the
	 * next.
	 */
	pdParams Params;

	@BeforeEach
	void Start() {
		// The ExtentReports is never flushed here; its logs stay in memory for Logs to read.
		Params = Run.Start(new ExtentReports(), Paths.get("stubs/pds/index.html").toUri().toString(), "data/Issuing.xlsx", "1");
	}

	@AfterEach
	void Quit() {
		// Runs even when the test fails, so no Chrome process is left behind.
		Params.driver.quit();
	}

	// The logs of the node that the last action made under Run's test.
	List<Log> Logs(Status status) {
		// The count covers only the given status, and only the newest node, so call it right after
		// the action being checked, before another adds a node.
		return Params.extNode.getModel().getNodeContext().getLast().getLogContext().getAll().stream().filter(l -> l.getStatus() == status).toList();
	}

	String Text(String sId) {
		return Params.driver.findElement(By.id(sId)).getText();
	}

	boolean ScreenShown(String sTitle) {
		// A title with no matching screen throws NoSuchElementException instead of returning
		// false.
		return Params.driver.findElement(By.cssSelector(".screen[title='" + sTitle + "']")).isDisplayed();
	}

	// Each field holds its column's value of the sheet's first row: a combobox its selected option.
	void AssertFieldsHoldFirstRow(String sSheetName, Map<String, WebElement> fields) throws Exception {
		// Only the first row is compared, so the check expects that row to be the one run control
		// "1" filled.
		HashMap<String, String> row = DataManagement.LoadExcelData("data/Issuing.xlsx", sSheetName).get(0);
		// getDomProperty reads the live value, so typed text is seen; sColumn is the assertion
		// message naming the failing column.
		fields.forEach((sColumn, field) -> assertEquals(row.get(sColumn), field.getTagName().equals("span")
				? new Select(field.findElement(By.tagName("select"))).getFirstSelectedOption().getText() : field.getDomProperty("value"), sColumn));
	}

	@Test
	void ConvertToIssueShowsTheNamedScreen() {
		assertEquals(0, IssuingActions.ConvertToIssue(Params, "ConvertToIssue"));
		assertTrue(ScreenShown("Convert to Issue"));
		Params.runActionControl = "2";
		// The row for control "2" fails: the action returns 1 and its node holds exactly one FAIL
		// entry.
		assertEquals(1, IssuingActions.ConvertToIssue(Params, "ConvertToIssue"));
		assertEquals(1, Logs(Status.FAIL).size());
	}

	@Test
	void IssuingInfoFillsEveryField() throws Exception {
		assertEquals(0, IssuingActions.IssuingInfo(Params, "IssuingInfo"));
		IssuingPages.IssuingInfo page = IssuingPages.IssuingInfo.getIssuingInfo(Params.driver);
		// Map.ofEntries is needed because the thirteen pairs exceed the ten that Map.of accepts.
		AssertFieldsHoldFirstRow("IssuingInfo", Map.ofEntries(Map.entry("InsuredName", page.txtInsuredName), Map.entry("Country", page.ddCountry),
				Map.entry("MailingAddress", page.txtMailingAddress1), Map.entry("MailingAddress2", page.txtMailingAddress2), Map.entry("City", page.txtCity),
				Map.entry("State", page.ddState), Map.entry("FEIN", page.txtFEIN), Map.entry("ContactName", page.txtContactName),
				Map.entry("WorkPhone", page.txtWorkPhone), Map.entry("OtherPhone", page.txtOtherPhone), Map.entry("EmailAddress", page.txtEmailAddress),
				Map.entry("BusinessType", page.ddBusinessType), Map.entry("BusinessDesc", page.txtBusinessDescription)));
		assertEquals("Address validated.", Text("PDMessages"));
		// Row 3 names a section that isn't there.
		Params.runActionControl = "3";
		assertEquals(1, IssuingActions.IssuingInfo(Params, "IssuingInfo"));
	}

	@Test
	void PolicyFormsOpensEveryYesForm() {
		assertEquals(0, IssuingActions.PolicyForms(Params, "PolicyForms"));
		assertTrue(Params.driver.findElements(By.xpath("//a[text() = 'Yes']")).isEmpty());
		Params.runActionControl = "2";
		assertEquals(1, IssuingActions.PolicyForms(Params, "PolicyForms"));
		// The FAIL entry carries a screenshot, so this action logs its failure with bScreenshot
		// set.
		assertFalse(Logs(Status.FAIL).get(0).getScreenCaptureContext().isEmpty());
	}

	@Test
	void BillingFillsAndSaves() throws Exception {
		assertEquals(0, IssuingActions.Billing(Params, "Billing"));
		IssuingPages.Billing page = IssuingPages.Billing.getBilling(Params.driver);
		AssertFieldsHoldFirstRow("Billing", Map.of("BilingType", page.ddBillingType, "PaymentPlan", page.ddPaymentPlan, "BillTo", page.ddBillTo,
				"Name", page.txtName, "Country", page.ddCountry, "Address", page.txtAddress, "City", page.txtCity, "State", page.ddState, "ZipCode", page.txtZipCode));
		assertEquals("Changes saved.", Text("PDMessages"));
		// The first row 3 expects a message that the page doesn't show; the second saves.
		Params.runActionControl = "3";
		assertEquals(1, IssuingActions.Billing(Params, "Billing"));
	}

	@Test
	void IssueKeepsQuoteAndSanThenIssues() throws Exception {
		// The earlier jobs run first, in the order Run uses, before Issue is checked.
		IssuingActions.IssuingInfo(Params, "IssuingInfo");
		IssuingActions.Billing(Params, "Billing");
		assertEquals(0, IssuingActions.Issue(Params, "Issue"));
		// Global's fields are static, so the values kept by Issue stay for later tests in the same
		// JVM.
		assertEquals(Text("PolicySummary_QuoteNo"), Global.CurrQuoteNo);
		assertEquals(Text("PolicySummary_SAN"), Global.CurrSANID);
		assertEquals("Policy issued.", Text("PDMessages"));
		Params.runActionControl = "2";
		// Row 2's return value is not asserted; it leaves the Underwriting Info screen shown with
		// one FATAL entry.
		IssuingActions.Issue(Params, "Issue");
		assertTrue(ScreenShown("Underwriting Info"));
		assertEquals(1, Logs(Status.FATAL).size());
		// Row 3 names a section that isn't there.
		Params.runActionControl = "3";
		assertEquals(1, IssuingActions.Issue(Params, "Issue"));
	}

	@Test
	void FailuresAreReported() {
		// An unknown sheet makes LoadExcelData throw; the action reports it as one FATAL entry and
		// returns 1 instead of throwing.
		assertEquals(1, IssuingActions.Billing(Params, "NoSuchSheet"));
		assertEquals(1, Logs(Status.FATAL).size());
		((JavascriptExecutor) Params.driver).executeScript("show('PDSWait', true)");
		// With a one-second limit the wait throws rather than returning.
		assertThrows(TimeoutException.class, () -> Global.WaitForPDSWait(Params, 1));
	}
}
