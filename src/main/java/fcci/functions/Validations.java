package fcci.functions;

import com.aventstack.extentreports.Status;

import fcci.parameters.pdParams;

import org.openqa.selenium.By;

public class Validations {

	/**
	 * Looks for each ';'-separated message in the page's messages. Logs PASS for each one found
	 * and FAIL for each one missing, and returns how many are missing.
	 */
	public static int ValidateMessages(pdParams Params, String sMessages) {
		String sShown = Params.driver.findElement(By.id("PDMessages")).getText();
		int iMissing = 0;
		for (String sPart : sMessages.split(";")) {
			String sMessage = sPart.trim();
			if (sShown.contains(sMessage)) {
				Reporting.LogNodeMessage(Params, Status.PASS, "Message shown - " + sMessage, false);
			} else {
				Reporting.LogNodeMessage(Params, Status.FAIL, "Message not shown - " + sMessage + "\r\n" + "Shown = " + sShown, false);
				iMissing++;
			}
		}
		return iMissing;
	}
}
