/*
 * Gson model of one station, with its stream URL read from the JSON key "stream".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Station
{
    public String name;

    @SerializedName("stream")
    public String streamUrl;

}
