/*
 * Declares an empty bean type with no fields or behavior.
 */
package com.valnelix.oilv1.bean.puseBean;

public class StreamTopBean {
}
