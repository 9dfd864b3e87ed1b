/*
 * Empty Serializable marker that the click listeners carry as item data.
 */
package app.data;

import java.io.Serializable;

public class Payload implements Serializable {
}
