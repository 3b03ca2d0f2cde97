package com.ellaro.rosie.rebateCards;

import com.ellaro.rosie.model.RebateCard;
import com.google.gson.Gson;
import com.google.gson.annotations.JsonAdapter;

import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * One provider's card group, with group names keyed by locale or language.
 */
public class RebateGroupDto {
    @JsonAdapter(com.ellaro.rosie.model.JSONObjectAdapter.class)
    private JSONObject groupNames;
    private String serviceProvider;
    private List<RebateCard> cards;

    public String getServiceProvider() {
        return serviceProvider;
    }

    public List<RebateCard> getCards() {
        return cards;
    }

    /**
     * Gets the group name.
     * <p>
     * uses the following priority for the language:
     * <ol>
     * <li>the given locale</li>
     * <li>the language of the given locale</li>
     * <li>the language 'prefix' of the given locale</li>
     * <li>the locale 'UK' ({@link Locale#UK})</li>
     * <li>the language 'en'</li>
     * </ol>
     * </p>
     * If there is no group name in the JSON object an empty string will be returned.
     *
     * @param locale the locale
     * @return the group name
     */
    public String getGroupName(Locale locale) {
        try {
            // With groupNames null, this throws a NullPointerException, which the JSONException
            // catch does not handle.
            if (groupNames.has(locale.toString())) {
                return groupNames.getString(locale.toString());
            } else if (groupNames.has(locale.getLanguage())) {
                return groupNames.getString(locale.getLanguage());
            } else {
                for (int i = 0; groupNames.names() != null && i < groupNames.names().length(); i++) {
                    String key = groupNames.names().getString(i);
                    // The first key that starts with the language wins, in whatever order names()
                    // returns.
                    if (key.startsWith(locale.getLanguage())) {
                        return groupNames.getString(key);
                    }
                }
                if (groupNames.has(Locale.UK.toString())) {
                    return groupNames.getString(Locale.UK.toString());
                } else {
                    // Throws when "en" is absent too, which ends in the empty-string return below.
                    return groupNames.getString("en");
                }
            }
        } catch (JSONException e) {
            Timber.e(e);
            return "";
        }
    }

    public String serialize() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public static RebateGroupDto deserialize(String rebateGroupString) {
        Gson gson = new Gson();
        return gson.fromJson(rebateGroupString, RebateGroupDto.class);
    }
}
