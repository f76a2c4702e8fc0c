/*
 * Drives the issuing steps of a policy in a browser, one method per page or step, each fed by rows
 * of an Excel sheet. Each method builds its own pdParams from the caller's, appends its name to
 * sCurrClass and opens a reporting node so its log entries sit under the caller's. It then loads
 * the sheet, returning 1 at once if that fails. For every row that DetermineIterationCtonrol
 * accepts, it waits, navigates the policy explorer to the row's NavPolicyExplorer target and works
 * the page. A failing row is logged and counted while later rows still run, so the result is the
 * number of failed rows; Billing also adds each row's SavePage result, and Issue writes the
 * current quote number and SAN into static fields on Global.
 */
package fcci.issuing.functions;

import com.aventstack.extentreports.Status;

import fcci.functions.DataManagement;
import fcci.functions.Global;
import fcci.functions.ObjectFunctions;
import fcci.functions.Reporting;
import fcci.functions.Validations;
import fcci.generalobjects.GeneralPages;
import fcci.issuing.objects.IssuingPages;
import fcci.parameters.pdParams;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class IssuingActions {

	/**
	 * Fills the issuing info page once for each selected row of sSheetName. Returns the number of
	 * failed rows, or 1 if the sheet can't be loaded.
	 */
	public static int IssuingInfo(pdParams pParams, String sSheetName) {
		// Sets sCurrClass and extNode on this new pdParams rather than on pParams, so the caller's
		// own values are left as they were.
		pdParams Params = new pdParams(pParams);
		Params.sCurrClass = pParams.sCurrClass + ".IssuingActions.IssuingInfo()";
		Params.extNode = Reporting.CreateNode(Params, Params.sCurrClass);
		Reporting.PrintLn(Params, "Starting - " + Params.sCurrClass);
		int retValue = 0;

		List<HashMap<String, String>> testData;
		try {
			testData = DataManagement.LoadExcelData(Params.dataFilePath, sSheetName);
		} catch (Exception e) {
			Reporting.LogNodeMessage(Params, Status.FATAL, "There was an exception loading excel data - " + e + "\r\n" + "StackTrace = " + ExceptionUtils.getStackTrace(e), false);
			// A sheet that can't be loaded returns 1, which the caller can't tell apart from a
			// single failed row.
			return 1;
		}

		// The page object is fetched once against Params.driver, before the loop, and every row
		// reuses it.
		IssuingPages.IssuingInfo iiInfoPage = IssuingPages.IssuingInfo.getIssuingInfo(Params.driver);

		for (int iter = 0; iter < testData.size(); iter++) {
			// A row runs only when DetermineIterationCtonrol accepts runActionControl together
			// with that row's IterationControl value; a skipped row adds nothing to retValue.
			if (DataManagement.DetermineIterationCtonrol(Params.runActionControl, DataManagement.GetData(Params, testData, iter, "IterationControl"))) {

				try {
					Reporting.LogNodeMessage(Params, Status.INFO, "Running Iteration - " + DataManagement.GetData(Params, testData, iter, "IterationControl"), false);
					// Waits come both before and after navigation, so the fields below are filled
					// only once the target page has settled.
					Global.WaitForPDSWait(Params, 30);
					Global.NavigatePolicyExplorer(Params, DataManagement.GetData(Params, testData, iter, "NavPolicyExplorer"));
					Global.WaitForPDSWait(Params, 30);
					ObjectFunctions.SetText(iiInfoPage.txtInsuredName, DataManagement.GetData(Params, testData, iter, "InsuredName"));
					ObjectFunctions.SelectFromDropDown(Params, iiInfoPage.ddCountry, DataManagement.GetData(Params, testData, iter, "Country"), true);
					ObjectFunctions.SetText(iiInfoPage.txtMailingAddress1, DataManagement.GetData(Params, testData, iter, "MailingAddress"));
					ObjectFunctions.SetText(iiInfoPage.txtMailingAddress2, DataManagement.GetData(Params, testData, iter, "MailingAddress2"));
					ObjectFunctions.SetText(iiInfoPage.txtCity, DataManagement.GetData(Params, testData, iter, "City"));
					// State is the last address field to be set; the Validate Address click that
					// follows is wrapped in waits, so FEIN and the contact fields are entered only
					// after that round trip.
					ObjectFunctions.SelectFromDropDown(Params, iiInfoPage.ddState, DataManagement.GetData(Params, testData, iter, "State"), true);
					Global.WaitForPDSWait(Params, 30);
					ObjectFunctions.Click(iiInfoPage.btnValidateAddress);
					Global.WaitForPDSWait(Params, 30);
					ObjectFunctions.SetText(iiInfoPage.txtFEIN, DataManagement.GetData(Params, testData, iter, "FEIN"));
					ObjectFunctions.SetText(iiInfoPage.txtContactName, DataManagement.GetData(Params, testData, iter, "ContactName"));
					ObjectFunctions.SetText(iiInfoPage.txtWorkPhone, DataManagement.GetData(Params, testData, iter, "WorkPhone"));
					ObjectFunctions.SetText(iiInfoPage.txtOtherPhone, DataManagement.GetData(Params, testData, iter, "OtherPhone"));
					ObjectFunctions.SetText(iiInfoPage.txtEmailAddress, DataManagement.GetData(Params, testData, iter, "EmailAddress"));
					ObjectFunctions.SelectFromDropDown(Params, iiInfoPage.ddBusinessType, DataManagement.GetData(Params, testData, iter, "BusinessType"), true);
					ObjectFunctions.SetText(iiInfoPage.txtBusinessDescription, DataManagement.GetData(Params, testData, iter, "BusinessDesc"));

				} catch (Exception e) {
					Reporting.LogNodeMessage(Params, Status.FAIL, "There was some type of exception - " + e + "\r\n" + "StackTrace = " + ExceptionUtils.getStackTrace(e), false);
					retValue++;
				}

			}
		}

		return retValue;
	}

	public static int PolicyForms(pdParams pParams, String sSheetName) {
		pdParams Params = new pdParams(pParams);
		Params.sCurrClass = pParams.sCurrClass + ".IssuingActions.PolicyForms()";
		Params.extNode = Reporting.CreateNode(Params, Params.sCurrClass);
		Reporting.PrintLn(Params, "Starting - " + Params.sCurrClass);
		int retValue = 0;

		List<HashMap<String, String>> testData;
		try {
			testData = DataManagement.LoadExcelData(Params.dataFilePath, sSheetName);
		} catch (Exception e) {
			Reporting.LogNodeMessage(Params, Status.FATAL, "There was an exception loading excel data - " + e + "\r\n" + "StackTrace = " + ExceptionUtils.getStackTrace(e), false);
			return 1;
		}

		// Two page objects are used here: the forms page for its drop-downs and the navigation
		// page for its Next button.
		IssuingPages.PolicyForms issPolFormPage = IssuingPages.PolicyForms.getPolicyForms(Params.driver);
		GeneralPages.PDNavigation pdNavPage = GeneralPages.PDNavigation.getPDNavigation(Params.driver);

		for (int iter = 0; iter < testData.size(); iter++) {
			if (DataManagement.DetermineIterationCtonrol(Params.runActionControl, DataManagement.GetData(Params, testData, iter, "IterationControl"))) {

				try {
					Reporting.LogNodeMessage(Params, Status.INFO, "Running Iteration - " + DataManagement.GetData(Params, testData, iter, "IterationControl"), false);

					Global.WaitForPDSWait(Params, 30);
					Global.NavigatePolicyExplorer(Params, DataManagement.GetData(Params, testData, iter, "NavPolicyExplorer"));
					Global.WaitForPDSWait(Params, 30);
					// Fixed 1500 ms sleeps sit on top of WaitForPDSWait throughout this method, so
					// each step takes at least that long beyond the wait itself.
					Thread.sleep(1500);
					Global.WaitForPDSWait(Params, 30);
					// "All LOBs" and "Fill-in" are fixed values, not taken from the sheet; here a
					// row supplies only IterationControl and NavPolicyExplorer.
					ObjectFunctions.SelectFromDropDown(Params, issPolFormPage.ddLineOfBusiness, "All LOBs", true);
					Global.WaitForPDSWait(Params, 30);
					Thread.sleep(1500);
					ObjectFunctions.SelectFromDropDown(Params, issPolFormPage.ddViewSelect, "Fill-in", true);
					Global.WaitForPDSWait(Params, 30);

					// Finds every link whose text is exactly 'Yes', clicks the first, presses Next
					// and then queries again instead of reusing the old list, because the page has
					// changed by then. For example, with three such links the loop runs three
					// times if each pass leaves one fewer link. It ends only when the query
					// returns no matching link.
					List<WebElement> lstFormLinks = Params.driver.findElements(By.xpath("//a[text() = 'Yes']"));
					while (lstFormLinks.size() > 0) {
						lstFormLinks.get(0).click();
						Global.WaitForPDSWait(Params, 30);
						Thread.sleep(1500);
						ObjectFunctions.Click(pdNavPage.btnNext);
						Global.WaitForPDSWait(Params, 30);
						Thread.sleep(1500);
						lstFormLinks = Params.driver.findElements(By.xpath("//a[text() = 'Yes']"));
					}

				} catch (Exception e) {
					// The last argument here is true, while the other failure logs in this class
					// pass false.
					Reporting.LogNodeMessage(Params, Status.FAIL, "There was some type of exception - " + e + "\r\n" + "StackTrace = " + ExceptionUtils.getStackTrace(e),
							true);
					retValue++;
				}
			}
		}

		return retValue;
	}

	public static int Billing(pdParams pParams, String sSheetName) {
		pdParams Params = new pdParams(pParams);
		Params.sCurrClass = pParams.sCurrClass + ".IssuingActions.Billing()";
		Params.extNode = Reporting.CreateNode(Params, Params.sCurrClass);
		Reporting.PrintLn(Params, "Starting - " + Params.sCurrClass);
		int retValue = 0;

		List<HashMap<String, String>> testData;
		try {
			testData = DataManagement.LoadExcelData(Params.dataFilePath, sSheetName);
		} catch (Exception e) {
			Reporting.LogNodeMessage(Params, Status.FATAL, "There was an exception loading excel data - " + e + "\r\n" + "StackTrace = " + ExceptionUtils.getStackTrace(e), false);
			return 1;
		}

		// Billing uses a single page object, and all of its fields come from the sheet row.
		IssuingPages.Billing issBillPg = IssuingPages.Billing.getBilling(Params.driver);

		for (int iter = 0; iter < testData.size(); iter++) {
			if (DataManagement.DetermineIterationCtonrol(Params.runActionControl, DataManagement.GetData(Params, testData, iter, "IterationControl"))) {

				try {
					Reporting.LogNodeMessage(Params, Status.INFO, "Running Iteration - " + DataManagement.GetData(Params, testData, iter, "IterationControl"), false);

					Global.WaitForPDSWait(Params, 30);
					Global.NavigatePolicyExplorer(Params, DataManagement.GetData(Params, testData, iter, "NavPolicyExplorer"));
					Global.WaitForPDSWait(Params, 30);

					// The drop-downs and text fields are set in page order, with billing type,
					// payment plan and bill-to before the name and address; no waits come between
					// them, only before navigation.
					ObjectFunctions.SelectFromDropDown(Params, issBillPg.ddBillingType, DataManagement.GetData(Params, testData, iter, "BilingType"), true);
					ObjectFunctions.SelectFromDropDown(Params, issBillPg.ddPaymentPlan, DataManagement.GetData(Params, testData, iter, "PaymentPlan"), true);
					ObjectFunctions.SelectFromDropDown(Params, issBillPg.ddBillTo, DataManagement.GetData(Params, testData, iter, "BillTo"), true);
					ObjectFunctions.SetText(issBillPg.txtName, DataManagement.GetData(Params, testData, iter, "Name"));
					ObjectFunctions.SelectFromDropDown(Params, issBillPg.ddCountry, DataManagement.GetData(Params, testData, iter, "Country"), true);
					ObjectFunctions.SetText(issBillPg.txtAddress, DataManagement.GetData(Params, testData, iter, "Address"));
					ObjectFunctions.SetText(issBillPg.txtCity, DataManagement.GetData(Params, testData, iter, "City"));
					ObjectFunctions.SelectFromDropDown(Params, issBillPg.ddState, DataManagement.GetData(Params, testData, iter, "State"), true);
					ObjectFunctions.SetText(issBillPg.txtZipCode, DataManagement.GetData(Params, testData, iter, "ZipCode"));

					// Each row's SavePage result (its expected messages not shown) is added to
					// retValue, so a failed row is not dropped when a later row saves.
					retValue += Global.SavePage(Params, DataManagement.GetData(Params, testData, iter, "ValidateMessages"));

				} catch (Exception e) {
					// A row counts here only if it throws; if SavePage returns instead, its result
					// has already been added above.
					Reporting.LogNodeMessage(Params, Status.FAIL, "There was some type of exception - " + e + "\r\n" + "StackTrace = " + ExceptionUtils.getStackTrace(e),
							false);
					retValue++;
				}
			}
		}

		return retValue;
	}
	
	public static int ConvertToIssue(pdParams pParams, String sSheetName) {
		pdParams Params = new pdParams(pParams);
		Params.sCurrClass = pParams.sCurrClass + ".IssuingActions.ConvertToIssue()";
		Params.extNode = Reporting.CreateNode(Params, Params.sCurrClass);
		Reporting.PrintLn(Params, "Starting - " + Params.sCurrClass);
		int retValue = 0;

		List<HashMap<String, String>> testData;
		try {
			testData = DataManagement.LoadExcelData(Params.dataFilePath, sSheetName);
		} catch (Exception e) {
			Reporting.LogNodeMessage(Params, Status.FATAL, "There was an exception loading excel data - " + e + "\r\n" + "StackTrace = " + ExceptionUtils.getStackTrace(e), false);
			return 1;
		}

		// No page object is fetched here; each selected row only waits and navigates to the row's
		// NavPolicyExplorer target.
		for (int iter = 0; iter < testData.size(); iter++) {
			if (DataManagement.DetermineIterationCtonrol(Params.runActionControl, DataManagement.GetData(Params, testData, iter, "IterationControl"))) {

				try {
					Reporting.LogNodeMessage(Params, Status.INFO, "Running Iteration - " + DataManagement.GetData(Params, testData, iter, "IterationControl"), false);
					// WaitForPDSWait is called twice in a row before navigation, as it is in
					// Issue.
					Global.WaitForPDSWait(Params, 30);
					Global.WaitForPDSWait(Params, 30);
					Global.NavigatePolicyExplorer(Params, DataManagement.GetData(Params, testData, iter, "NavPolicyExplorer"));

				} catch (Exception e) {
					Reporting.LogNodeMessage(Params, Status.FAIL, "There was some type of exception - " + e + "\r\n" + "StackTrace = " + ExceptionUtils.getStackTrace(e),
							false);
					retValue++;
				}
			}
		}

		return retValue;
	}
	
	public static int Issue(pdParams pParams, String sSheetName) throws Exception {
		pdParams Params = new pdParams(pParams);
		Params.sCurrClass = pParams.sCurrClass + ".IssuingActions.Issue()";
		Params.extNode = Reporting.CreateNode(Params, Params.sCurrClass);
		Reporting.PrintLn(Params, "Starting - " + Params.sCurrClass);
		int retValue = 0;

		List<HashMap<String, String>> testData;
		try {
			testData = DataManagement.LoadExcelData(Params.dataFilePath, sSheetName);
		} catch (Exception e) {
			Reporting.LogNodeMessage(Params, Status.FATAL, "There was an exception loading excel data - " + e + "\r\n" + "StackTrace = " + ExceptionUtils.getStackTrace(e), false);
			return 1;
		}

		// Both page objects are bound to the same driver before the loop and reused for every row.
		GeneralPages.PolicySummary polSumPage = GeneralPages.PolicySummary.getPolicySummary(Params.driver);
		IssuingPages.Issue issuePage = IssuingPages.Issue.getIssue(Params.driver);
		
		for (int iter = 0; iter < testData.size(); iter++) {
			if (DataManagement.DetermineIterationCtonrol(Params.runActionControl, DataManagement.GetData(Params, testData, iter, "IterationControl"))) {

				try {
					Reporting.LogNodeMessage(Params, Status.INFO, "Running Iteration - " + DataManagement.GetData(Params, testData, iter, "IterationControl"), false);
					Global.WaitForPDSWait(Params, 30);
					Global.WaitForPDSWait(Params, 30);
					Global.NavigatePolicyExplorer(Params, DataManagement.GetData(Params, testData, iter, "NavPolicyExplorer"));

					// Copies the quote number and SAN labels into static Global fields before the
					// Issue click, so they hold the values from the latest row to reach this point
					// and code outside this method can read them.
					Global.CurrQuoteNo = polSumPage.lblQuoteNo.getAttribute("innerText");
					Global.CurrSANID = polSumPage.lblSAN.getAttribute("innerText");

					ObjectFunctions.Click(issuePage.btnIssue);
					// The wait after the click lets the page show its messages before they are
					// checked below.
					Global.WaitForPDSWait(Params, 30);

					// The ValidationMessage column picks which expected message to check; a value
					// other than the two handled below runs no check, and that row then counts as
					// passed unless an earlier step threw.
					String sValidateMessage = DataManagement.GetData(Params, testData, iter, "ValidationMessage");
					
					// For example, a row with "Not enough days" checks for the Advance Notice and
					// Claims Rules message about Do Not Renew.
					if(sValidateMessage.equals("Not enough days")) {
						Validations.ValidateMessages(Params, "Based on Advance Notice Rules and/or Claims Rules, there are not enough days left in the policy term to Do Not Renew");
					}else if(sValidateMessage.equals("Material Misrep")) {
						Validations.ValidateMessages(Params, "Underwriting must be run and underwriting approval may be needed before this transaction can be issued.");
						
						Global.NavigatePolicyExplorer(Params, "Common;Underwriting Info");
						Reporting.LogNodeMessage(Params, Status.FATAL, "Inside Material Misrep -- this code is not completed.", false);
					}

				} catch (Exception e) {
					Reporting.LogNodeMessage(Params, Status.FAIL, "There was some type of exception - " + e + "\r\n" + "StackTrace = " + ExceptionUtils.getStackTrace(e),
							false);
					retValue++;
				}
			}
		}

		// Rows that no exception reached add nothing, so 0 means every selected row ran through
		// without throwing.
		return retValue;
	}

	
}
