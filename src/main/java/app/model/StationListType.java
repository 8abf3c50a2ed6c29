/*
 * Gson type token capturing List<Station>, so generic station lists can be deserialized.
 */
package app.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StationListType extends TypeToken<List<Station>> {

}
