/*
 * Holds one payment's amount, bank name and branch, checqD and checqN values, payment type and a
 * name, every field a String set and read through plain accessors.
 */
package obtarel.vidhalay.rcischool.model;

public class PaymentModel {
    /**
     * Stored as text; nothing here parses it or checks that it is a number.
     */
    String amount;
    String bankbranch;
    String bankName;
    String checqD;
    String checqN;
    /**
     * Defaults to "" so getPayType yields null only if null is passed to the setter; the other
     * fields stay null until set.
     */
    String payType = "";
    String name;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBankbranch() {
        return bankbranch;
    }

    public void setBankbranch(String bankbranch) {
        this.bankbranch = bankbranch;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getChecqD() {
        return checqD;
    }

    public void setChecqD(String checqD) {
        this.checqD = checqD;
    }

    public String getChecqN() {
        return checqN;
    }

    public void setChecqN(String checqN) {
        this.checqN = checqN;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
