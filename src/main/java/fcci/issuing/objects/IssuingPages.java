/*
 * Groups Selenium page objects for several screens of an issuing workflow: policy forms, billing
 * installments, additional insured and business info, and the final commit button. Each nested
 * class holds public WebElement fields located by element id. Its static factory passes the live
 * WebDriver to PageFactory.initElements, which builds an instance and fills every annotated field
 * with a proxy. A proxy looks its element up only when a method is called on it, so a factory may
 * run before the screen loads. Using a field still needs the matching markup in the driver's
 * current context.
 */
package fcci.issuing.objects;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;

/**
 * Serves only as a namespace for the nested page classes and holds no fields or factory of its
 * own.
 */
public class IssuingPages {
    /**
     * Covers the search, add and print controls of the forms screen, plus the manuscript
     * endorsement title and description inputs.
     */
    public static class PolicyForms {
        @FindBy(id="CoFormProcMainHTML_ddLobs_comboboxwrapper")
        public WebElement ddLineOfBusiness;

        @FindBy(id="CoFormProcMainHTML_ddViewSelect_comboboxwrapper")
        public WebElement ddViewSelect;

        @FindBy(id="CoFormProcMainHTML_cmdAddForm")
        public WebElement btnAddForm;

        @FindBy(id="CoFormProcMainHTML_cmdAddManuEndt")
        public WebElement btnAddManuscriptEndt;

        @FindBy(id="CoFormProcMainHTML_cmdPrintSelect")
        public WebElement btnSelectFormForPrinting;

        @FindBy(id="CoFormProcMainHTML_cmdResetFind")
        public WebElement btnClear;

        @FindBy(id="CoFormProcMainHTML_cmdFind")
        public WebElement btnSearch;

        @FindBy(id="CoFormProcMainHTML_txtFind")
        public WebElement txtEnterSearchCriteria;

        /**
         * These two ids carry a different prefix from the fields above, so they resolve against
         * the manuscript endorsement markup. Using them while only the main forms markup is
         * present throws NoSuchElementException when the field is used, not when the object is
         * built.
         */
        @FindBy(id="CoFormManuEndorseHTML_CoMan_ManDesc")
        public WebElement txtManuscriptDescription;

        @FindBy(id="CoFormManuEndorseHTML_CoMan_ManTitle")
        public WebElement txtManuscriptTitle;

        /**
         * Returns a new instance on each call. No field uses CacheLookup, so each proxy searches
         * the page again every time it is used, and an older instance stays usable after the page
         * reloads.
         */
        public static PolicyForms getPolicyForms(WebDriver webDriver) {
            return PageFactory.initElements(webDriver, PolicyForms.class);
        }
    }

    /**
     * Shares the field names ddCountry, ddState, txtCity and txtZipCode with IssuingInfo, but the
     * ids differ, so each name points to a distinct element on its own screen.
     */
    public static class Billing {
        @FindBy(id="CoInstallmentsHTML_CoInstallment_BillingGroupCd_LST_comboboxwrapper")
        public WebElement ddBillTo;

        @FindBy(id="CoInstallmentsHTML_CoInstallment_BillingTypeCd_LST_comboboxwrapper")
        public WebElement ddBillingType;

        @FindBy(id="CoInstallmentsHTML_CoName_CountryCd_LST_comboboxwrapper")
        public WebElement ddCountry;

        @FindBy(id="CoInstallmentsHTML_CoInstallment_PayPlanCd_LST_comboboxwrapper")
        public WebElement ddPaymentPlan;

        @FindBy(id="CoInstallmentsHTML_CoName_StateCd_LST_comboboxwrapper")
        public WebElement ddState;

        @FindBy(id="CoInstallmentsHTML_CoName_AddressLine1Tx")
        public WebElement txtAddress;

        @FindBy(id="CoInstallmentsHTML_CoName_CityNm_FLD")
        public WebElement txtCity;

        @FindBy(id="CoInstallmentsHTML_CoName_NameTx")
        public WebElement txtName;

        @FindBy(id="CoInstallmentsHTML_CoName_ZipCd")
        public WebElement txtZipCode;

        public static Billing getBilling(WebDriver webDriver) {
            return PageFactory.initElements(webDriver, Billing.class);
        }
    }

    public static class Issue {
        @FindBy(id="CoCommitHTML_cmdCommit")
        public WebElement btnIssue;

        /**
         * The single field is resolved only when btnIssue is used, so this factory succeeds even
         * if the commit button is absent.
         */
        public static Issue getIssue(WebDriver webDriver) {
            return PageFactory.initElements(webDriver, Issue.class);
        }
    }

    public static class IssuingInfo {
        @FindBy(id="CoAdditionalInfoHTML_CoBusinessInfo_BusinessTypeCd_LST_comboboxwrapper")
        public WebElement ddBusinessType;

        @FindBy(id="CoAdditionalInfoHTML_CoInsuredInfo_CountryCd_LST_comboboxwrapper")
        public WebElement ddCountry;

        @FindBy(id="CoAdditionalInfoHTML_CoPolicy_PolicyPrefix_LST_comboboxwrapper")
        public WebElement ddPolicyNumberPrefix;

        @FindBy(id="CoAdditionalInfoHTML_CoInsuredInfo_StateCd_LST_comboboxwrapper")
        public WebElement ddState;

        @FindBy(id="CoAdditionalInfoHTML_DynamicStoreAdditionalInfo_ButtonGenPolicyNo")
        public WebElement btnGeneratePolicyNumber;

        @FindBy(id="CoAdditionalInfoHTML_cmdAddressValidation")
        public WebElement btnValidateAddress;

        @FindBy(id="CoAdditionalInfoHTML_CoBusinessInfo_BusDescTx_FLD")
        public WebElement txtBusinessDescription;

        @FindBy(id="CoAdditionalInfoHTML_CoInsuredInfo_CityNm_FLD")
        public WebElement txtCity;

        @FindBy(id="CoAdditionalInfoHTML_CoInsuredInfo_ContactNm_FLD")
        public WebElement txtContactName;

        @FindBy(id="CoAdditionalInfoHTML_CoInsuredInfo_EmailAddrTx")
        public WebElement txtEmailAddress;

        @FindBy(id="CoAdditionalInfoHTML_CoInsuredInfo_FEINId_FLD")
        public WebElement txtFEIN;

        @FindBy(id="CoAdditionalInfoHTML_CoInsuredInfo_InsuredNm")
        public WebElement txtInsuredName;

        @FindBy(id="CoAdditionalInfoHTML_CoInsuredInfo_AddrLine1Tx_FLD")
        public WebElement txtMailingAddress1;

        @FindBy(id="CoAdditionalInfoHTML_CoInsuredInfo_AddrLine2Tx_FLD")
        public WebElement txtMailingAddress2;

        @FindBy(id="CoAdditionalInfoHTML_CoInsuredInfo_OtherPhoneNo_FLD")
        public WebElement txtOtherPhone;

        @FindBy(id="CoAdditionalInfoHTML_CoPolicy_PolicyNo_FLD")
        public WebElement txtPolicyNumber;

        @FindBy(id="CoAdditionalInfoHTML_CoPolicy_PolicySeqNo_FLD")
        public WebElement txtPolicyNumberSuffix;

        @FindBy(id="CoAdditionalInfoHTML_CoInsuredInfo_WorkPhoneNo_FLD")
        public WebElement txtWorkPhone;

        @FindBy(id="CoAdditionalInfoHTML_CoBusinessInfo_BusinessStartedYr_FLD")
        public WebElement txtYearStarted;

        @FindBy(id="CoAdditionalInfoHTML_CoInsuredInfo_ZipCd_FLD")
        public WebElement txtZipCode;

        /**
         * Follows the same pattern as the other factories. PageFactory creates the object through
         * the default no-argument constructor of this static nested class, then fills its public
         * annotated fields before returning it.
         */
        public static IssuingInfo getIssuingInfo(WebDriver webDriver) {
            return PageFactory.initElements(webDriver, IssuingInfo.class);
        }
    }
}
