/*
 * Collects run output in two places: PrintLn writes to standard output, and LogNodeMessage prints
 * a status line and also logs it on the Extent node held in Params.extNode. CreateNode adds a
 * child under that same node, so Params.extNode must be set before any of these is called.
 */
package fcci.functions;

import com.aventstack.extentreports.ExtentTest;
import com.aventstack.extentreports.MediaEntityBuilder;
import com.aventstack.extentreports.MediaEntityModelProvider;
import com.aventstack.extentreports.Status;

import fcci.parameters.pdParams;

import java.io.IOException;

import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;

public class Reporting {

	public static ExtentTest CreateNode(pdParams Params, String sName) {
		return Params.extNode.createNode(sName);
	}

	public static void PrintLn(pdParams Params, String sText) {
		System.out.println(sText);
	}

	/**
	 * Logs to Params.extNode and prints the line. With bScreenshot, a screenshot of the browser is
	 * attached to that entry.
	 */
	public static void LogNodeMessage(pdParams Params, Status status, String sText, boolean bScreenshot) {
		PrintLn(Params, status + " - " + sText);
		MediaEntityModelProvider screenshot = null;
		if (bScreenshot) {
			try {
				// The capture is embedded as Base64 text, so the report needs no image file beside
				// it.
				screenshot = MediaEntityBuilder.createScreenCaptureFromBase64String(((TakesScreenshot) Params.driver).getScreenshotAs(OutputType.BASE64)).build();
			} catch (IOException e) {
				// A failed capture is only printed; the entry below is still logged, with a null
				// screenshot.
				PrintLn(Params, "The screenshot could not be attached - " + e);
			}
		}
		Params.extNode.log(status, sText, screenshot);
	}
}
