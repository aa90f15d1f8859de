/*
 * A plain holder of public, mutable string fields with no behaviour of its own, read and written
 * directly by other code. Every field starts as an empty string except jsonArrayValue, which
 * starts as the text of an empty JSON array, so a fresh instance never yields null from any field.
 * toString always returns an empty string, so printing or logging an instance shows none of its
 * contents.
 */
package ad.tracking;

/**
 * The fields are public and unsynchronised, so an instance shared between threads needs outside
 * locking. Nothing here checks or normalises what is assigned to a field.
 */
public class AdInfo {
    /**
     * The empty-string default lets callers concatenate, compare or length-check a field without a
     * null check, as long as nobody assigns null later.
     */
    public String firstValue = "";
    public String secondValue = "";
    public String thirdValue = "";
    public String fourthValue = "";
    public String fifthValue = "";
    public String sixthValue = "";
    public String seventhValue = "";
    public String eighthValue = "";
    public String ninthValue = "";
    public String tenthValue = "";
    public String eleventhValue = "";
    public String twelfthValue = "";
    public String thirteenthValue = "";
    public String fourteenthValue = "";
    public String fifteenthValue = "";
    public String sixteenthValue = "";
    public String seventeenthValue = "";
    public String eighteenthValue = "";
    public String nineteenthValue = "";
    public String twentiethValue = "";
    public String twentyFirstValue = "";
    public String twentySecondValue = "";
    public String twentyThirdValue = "";
    public String twentyFourthValue = "";
    public String twentyFifthValue = "";
    public String twentySixthValue = "";
    public String twentySeventhValue = "";
    public String twentyEighthValue = "";
    public String twentyNinthValue = "";
    public String thirtiethValue = "";
    public String thirtyFirstValue = "";
    public String thirtySecondValue = "";
    public String thirtyThirdValue = "";
    public String thirtyFourthValue = "";
    public String thirtyFifthValue = "";
    public String thirtySixthValue = "";
    public String thirtySeventhValue = "";
    public String thirtyEighthValue = "";
    public String thirtyNinthValue = "";
    public String fortiethValue = "";
    public String fortyFirstValue = "";
    public String fortySecondValue = "";
    public String fortyThirdValue = "";
    public String fortyFourthValue = "";
    public String fortyFifthValue = "";
    public String fortySixthValue = "";
    public String fortySeventhValue = "";
    public String fortyEighthValue = "";
    public String fortyNinthValue = "";
    public String fiftiethValue = "";
    public String fiftyFirstValue = "";
    public String fiftySecondValue = "";
    public String fiftyThirdValue = "";
    public String fiftyFourthValue = "";
    public String fiftyFifthValue = "";
    public String fiftySixthValue = "";
    public String fiftySeventhValue = "";
    public String fiftyEighthValue = "";
    public String fiftyNinthValue = "";
    public String sixtiethValue = "";
    public String sixtyFirstValue = "";
    public String sixtySecondValue = "";
    public String sixtyThirdValue = "";
    public String sixtyFourthValue = "";
    public String sixtyFifthValue = "";
    public String sixtySixthValue = "";
    public String sixtySeventhValue = "";
    public String sixtyEighthValue = "";
    public String sixtyNinthValue = "";
    public String seventiethValue = "";
    public String seventyFirstValue = "";
    public String seventySecondValue = "";
    public String seventyThirdValue = "";
    public String seventyFourthValue = "";
    public String seventyFifthValue = "";
    public String seventySixthValue = "";
    public String seventySeventhValue = "";
    public String seventyEighthValue = "";
    public String seventyNinthValue = "";
    public String eightiethValue = "";
    public String eightyFirstValue = "";
    public String eightySecondValue = "";
    public String eightyThirdValue = "";
    public String eightyFourthValue = "";
    public String eightyFifthValue = "";

    public String eightySixthValue = "";
    /**
     * Starts as "[]" rather than an empty string, so handing the untouched value to a JSON array
     * parser gives an array of length zero instead of a parse error.
     */
    public String jsonArrayValue = "[]";

    public String eightyEighthValue = "";

    public String eightyNinthValue = "";

    public String ninetiethValue = "";

    public String ninetyFirstValue = "";

    public String ninetySecondValue = "";

    public String ninetyThirdValue = "";

    public String ninetyFourthValue = "";

    /**
     * "1" when the text read for scene 2 is to be reported.
     */
    public String reportFlag = "";

    /**
     * Returns an empty string whatever the fields hold, so a concatenation such as "ad=" + info
     * yields just "ad=".
     */
    @Override
    public String toString() {
        return "";
    }
}
