/*
 * Page objects for the navigation buttons and the policy summary, each element located by its id.
 * Each static getter builds a new object through PageFactory, whose fields are proxies that find
 * their element again on every use, not when the getter runs.
 */
package fcci.generalobjects;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;

/**
 * Holds the page objects shared by every screen, in the form of IssuingPages.
 */
public class GeneralPages {
    /**
     * Global.SavePage clicks btnSave from here after each filled page.
     */
    public static class PDNavigation {
        @FindBy(id="PDNavigation_cmdNext")
        public WebElement btnNext;

        @FindBy(id="PDNavigation_cmdSave")
        public WebElement btnSave;

        public static PDNavigation getPDNavigation(WebDriver webDriver) {
            return PageFactory.initElements(webDriver, PDNavigation.class);
        }
    }

    public static class PolicySummary {
        @FindBy(id="PolicySummary_QuoteNo")
        public WebElement lblQuoteNo;

        @FindBy(id="PolicySummary_SAN")
        public WebElement lblSAN;

        public static PolicySummary getPolicySummary(WebDriver webDriver) {
            return PageFactory.initElements(webDriver, PolicySummary.class);
        }
    }
}
