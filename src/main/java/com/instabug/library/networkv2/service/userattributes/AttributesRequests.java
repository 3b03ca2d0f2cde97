/*
 * Static helpers for the user-attributes endpoint. They build the GET request for
 * /users/attributes, turn a key/value map into UserAttribute objects, read a response body with a
 * JSON fallback, and parse that body into a UserAttributes object.
 */
package com.instabug.library.networkv2.service.userattributes;

import com.instabug.library.model.UserAttribute;
import com.instabug.library.model.UserAttributes;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AttributesRequests {

    private static final String PARAM_EMAIL = "email";
    private static final String HEADER_IF_MATCH = "If-Match";
    private static final String ENDPOINT_ATTRIBUTES = "/users/attributes";

    /**
     * The token is sent as the "email" parameter. A null eTag leaves out If-Match, so the server
     * returns the full list and not a 304.
     */
    public static Request buildFetchRequest(String token, String eTag) {
        Request.Builder builder = new Request.Builder()
                .endpoint(ENDPOINT_ATTRIBUTES)
                .type(1)
                .method("GET")
                .addParameter(new RequestParameter(PARAM_EMAIL, token));
        if (eTag != null) {
            builder.addHeader(new RequestParameter(HEADER_IF_MATCH, eTag));
        }
        return builder.build();
    }

    /**
     * Each map entry becomes one attribute with its key and value, in the map's iteration order.
     * An empty map gives an empty list.
     */
    public static List<UserAttribute> toAttributeList(Map<String, String> attributes) {
        List<UserAttribute> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            list.add(new UserAttribute.Builder(entry.getKey(), entry.getValue()).build());
        }
        return list;
    }

    /**
     * Falling back to "{}" when the response or its body is null means parseUserAttributes always
     * gets JSON object text.
     */
    public static String getResponseBodyOrEmpty(RequestResponse requestResponse) {
        if (requestResponse != null && requestResponse.getResponseBody() != null) {
            return (String) requestResponse.getResponseBody();
        }
        return "{}"; // an empty json
    }

    public static UserAttributes parseUserAttributes(String responseBody) {
        UserAttributes attributesObject = new UserAttributes();
        attributesObject.fromJson(responseBody);
        return attributesObject;
    }
}
