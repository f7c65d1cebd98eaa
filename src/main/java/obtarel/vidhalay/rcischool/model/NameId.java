/*
 * Holds one entry's name, status text, id and a present flag, each written and read through plain
 * setters and getters with no checks; the strings stay null and present stays false until set.
 */
package obtarel.vidhalay.rcischool.model;

public class NameId {
    String name;
    String status;
    String id;
    boolean present;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isPresent() {
        return present;
    }

    public void setPresent(boolean present) {
        this.present = present;
    }
}
