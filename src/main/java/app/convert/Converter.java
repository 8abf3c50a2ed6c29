/*
 * Empty serializable type parameterised by a source and a target type.
 */
package app.convert;

import java.io.Serializable;

public class Converter<SOURCE, TARGET> implements Serializable {

}
