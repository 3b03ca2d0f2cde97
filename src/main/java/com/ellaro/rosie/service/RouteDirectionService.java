package com.ellaro.rosie.service;

import com.google.android.gms.maps.model.LatLng;

import net.tribe7.common.base.Optional;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import timber.log.Timber;

/**
 * Asks the Google Directions web service (XML output) for the route between two points and turns its answer
 * into the points of the route, for the comparison screen's map (fragment/ComparisonScreenFragment).
 */
public class RouteDirectionService {

    private static final String DIRECTIONS_URL = "https://maps.googleapis.com/maps/api/directions/xml";

    /**
     * Fetches the directions document; absent when the request or its parsing fails. Runs network I/O: call it off
     * the main thread.
     */
    public Optional<Document> getDocument(LatLng start, LatLng end, String mode) {
        String url = String.format(Locale.US, "%s?origin=%f,%f&destination=%f,%f&sensor=false&units=metric&mode=%s",
                DIRECTIONS_URL, start.latitude, start.longitude, end.latitude, end.longitude, mode);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return Optional.absent();
            }
            try (InputStream in = connection.getInputStream()) {
                return Optional.of(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in));
            }
        } catch (Exception e) {
            Timber.e(e, "Failed to get directions");
            return Optional.absent();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The points of the route: for each step its start, the points of its encoded polyline, and its end. Empty when
     * the document holds no step (e.g. a status other than OK).
     */
    public ArrayList<LatLng> getDirection(Document doc) {
        ArrayList<LatLng> points = new ArrayList<>();
        NodeList steps = doc.getElementsByTagName("step");
        for (int i = 0; i < steps.getLength(); i++) {
            Element step = (Element) steps.item(i);
            LatLng startLocation = location(step, "start_location");
            if (startLocation != null) {
                points.add(startLocation);
            }
            String encoded = childText(firstChild(step, "polyline"), "points");
            if (encoded != null) {
                points.addAll(decodePolyline(encoded));
            }
            LatLng endLocation = location(step, "end_location");
            if (endLocation != null) {
                points.add(endLocation);
            }
        }
        return points;
    }

    private static LatLng location(Element step, String name) {
        Element location = firstChild(step, name);
        String lat = childText(location, "lat");
        String lng = childText(location, "lng");
        if (lat == null || lng == null) {
            return null;
        }
        return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
    }

    private static Element firstChild(Element parent, String name) {
        if (parent == null) {
            return null;
        }
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && name.equals(node.getNodeName())) {
                return (Element) node;
            }
        }
        return null;
    }

    private static String childText(Element parent, String name) {
        Element child = firstChild(parent, name);
        return child == null ? null : child.getTextContent().trim();
    }

    /** Decodes Google's encoded polyline format into its points. */
    private static ArrayList<LatLng> decodePolyline(String encoded) {
        ArrayList<LatLng> poly = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < encoded.length()) {
            int shift = 0;
            int result = 0;
            int b;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20 && index < encoded.length());
            lat += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            shift = 0;
            result = 0;
            do {
                if (index >= encoded.length()) {
                    return poly;
                }
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lng += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            poly.add(new LatLng(lat / 1E5, lng / 1E5));
        }
        return poly;
    }
}
