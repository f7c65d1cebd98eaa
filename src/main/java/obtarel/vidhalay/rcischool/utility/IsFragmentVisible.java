/*
 * A single callback telling an implementer that it has come into view.
 */
package obtarel.vidhalay.rcischool.utility;

public interface IsFragmentVisible {
    void fragmentBecameVisible();
}
