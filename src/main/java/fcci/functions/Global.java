package fcci.functions;

import fcci.generalobjects.GeneralPages;
import fcci.parameters.pdParams;

import java.time.Duration;

import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class Global {
	// Kept by IssuingActions.Issue from the policy summary for later steps.
	public static String CurrQuoteNo;
	public static String CurrSANID;

	/**
	 * Waits until the post-back indicator PDSWait is no longer displayed. Throws Selenium's
	 * TimeoutException after iSeconds.
	 */
	public static void WaitForPDSWait(pdParams Params, int iSeconds) {
		new WebDriverWait(Params.driver, Duration.ofSeconds(iSeconds)).until(ExpectedConditions.invisibilityOfElementLocated(By.id("PDSWait")));
	}

	/**
	 * sPath is sections joined by ';'. Clicks the link of each section's text in the policy
	 * explorer, in order, waiting after each. A section that isn't there throws.
	 */
	public static void NavigatePolicyExplorer(pdParams Params, String sPath) {
		for (String sSection : sPath.split(";")) {
			Params.driver.findElement(By.id("PolicyExplorer")).findElement(By.linkText(sSection)).click();
			WaitForPDSWait(Params, 30);
		}
	}

	/**
	 * Saves the page shown and checks sValidateMessages when the cell isn't empty. Returns the
	 * number of expected messages that were not shown.
	 */
	public static int SavePage(pdParams Params, String sValidateMessages) {
		ObjectFunctions.Click(GeneralPages.PDNavigation.getPDNavigation(Params.driver).btnSave);
		WaitForPDSWait(Params, 30);
		return sValidateMessages.isEmpty() ? 0 : Validations.ValidateMessages(Params, sValidateMessages);
	}
}
