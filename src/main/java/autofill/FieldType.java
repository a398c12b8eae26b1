package autofill;

/** What an autofill field holds, as StructureParser reads it from the view's hints and input type. */
public enum FieldType {
    USERNAME, EMAIL, PASSWORD, NEW_PASSWORD, TOTP,
    CC_NUMBER, CC_EXP, CC_EXP_MONTH, CC_EXP_YEAR, CC_CVC, CC_NAME,
    IDENTITY_NAME, IDENTITY_FIRST, IDENTITY_LAST, IDENTITY_PHONE, IDENTITY_STREET, IDENTITY_STREET2,
    IDENTITY_ZIP, IDENTITY_CITY, IDENTITY_COUNTRY, IDENTITY_COMPANY
}
