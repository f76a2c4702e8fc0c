package fcci.parameters;

import com.aventstack.extentreports.ExtentTest;

import org.openqa.selenium.WebDriver;

/**
 * The parameters every action is called with. Each action works on its own copy, so the node and
 * class name it sets don't reach its caller.
 */
public class pdParams {
	public WebDriver driver;
	public ExtentTest extNode;
	public String sCurrClass;
	public String dataFilePath;
	public String runActionControl;

	public pdParams() {
	}

	public pdParams(pdParams pParams) {
		driver = pParams.driver;
		extNode = pParams.extNode;
		sCurrClass = pParams.sCurrClass;
		dataFilePath = pParams.dataFilePath;
		runActionControl = pParams.runActionControl;
	}
}
