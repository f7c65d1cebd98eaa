/*
 * Plain mutable holder for one expense entry with amount, date, expense name and note, all kept as
 * strings, so no number or date parsing happens here.
 */
package obtarel.vidhalay.rcischool.model;

public class ExpenseModel {
    String amount;
    String date;
    String expense;
    /**
     * Starts as an empty string, so getNote returns "" until set, while the other three fields
     * start null.
     */
    String note = "";

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getExpense() {
        return expense;
    }

    public void setExpense(String expense) {
        this.expense = expense;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
