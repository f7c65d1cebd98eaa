/*
 * Integer ids for the binding variables; item is 1, and _all, which is 0, stands for every
 * property.
 */
package obtarel.vidhalay.rcischool;

public class BR { public static final int _all = 0; public static final int item = 1; public static final int isLogged = 2; public static final int selected = 3; public static final int itemClickListener = 4; }
