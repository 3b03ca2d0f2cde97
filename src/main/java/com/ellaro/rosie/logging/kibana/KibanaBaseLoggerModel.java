package com.ellaro.rosie.logging.kibana;

/**
 * The fields every Kibana log entry may carry; LoggerService sends the model as JSON, so unset
 * fields are left out.
 */
public class KibanaBaseLoggerModel {
    private String message;
    private String booking_id;
    private String booking_session_id;
    private String search_id;
    private String user_id;
    private String response_code;
    private String payload;
    private String instance_id;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getBooking_id() {
        return booking_id;
    }

    public void setBooking_id(String booking_id) {
        this.booking_id = booking_id;
    }

    public String getBooking_session_id() {
        return booking_session_id;
    }

    public void setBooking_session_id(String booking_session_id) {
        this.booking_session_id = booking_session_id;
    }

    public String getSearch_id() {
        return search_id;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getResponse_code() {
        return response_code;
    }

    public void setResponse_code(String response_code) {
        this.response_code = response_code;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getInstance_id() {
        return instance_id;
    }

    public void setInstance_id(String instance_id) {
        this.instance_id = instance_id;
    }
}
