package fcci.functions;

import fcci.parameters.pdParams;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

public class ObjectFunctions {

	/**
	 * Clears the field and types sText. An empty sText leaves the field as it is.
	 */
	public static void SetText(WebElement element, String sText) {
		if (sText.isEmpty()) {
			return;
		}
		element.clear();
		element.sendKeys(sText);
	}

	/**
	 * Picks the option reading sText in the select inside the combobox wrapper. An empty sText
	 * leaves it as it is; a missing option throws.
	 */
	public static void SelectFromDropDown(pdParams Params, WebElement wrapper, String sText, boolean bWaitForPDS) {
		if (sText.isEmpty()) {
			return;
		}
		new Select(wrapper.findElement(By.tagName("select"))).selectByVisibleText(sText);
		if (bWaitForPDS) {
			Global.WaitForPDSWait(Params, 30);
		}
	}

	public static void Click(WebElement element) {
		element.click();
	}
}
