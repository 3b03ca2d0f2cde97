package com.ellaro.rosie.app.navigation.deeplink.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import com.ellaro.rosie.search.editor.model.SearchEditorDeepLinkModel;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** App links: the screen code picks the internal path, the query fills the search form. */
@RunWith(RobolectricTestRunner.class)
public class DefaultExternalDeepLinkParserTest {
    private final DefaultExternalDeepLinkParser parser = DefaultExternalDeepLinkParser.INSTANCE;

    @Test
    public void screenCodesMapToInternalPaths() {
        assertEquals("home/my-bookings", parser.parse(Uri.parse("ellaro://?s=mb")));
        assertEquals("home/home-search", parser.parse(Uri.parse("ellaro://?s=sr")));
        assertEquals("home/profile/inbox", parser.parse(Uri.parse("ellaro://?s=nc")));
        assertEquals("home", parser.parse(Uri.parse("ellaro://?s=zz")));
        assertFalse(parser.isValidDeepLink(Uri.parse("Ellaro://?s=mb")));
    }

    @Test
    public void searchLinkFillsTheSearchForm() {
        SearchEditorDeepLinkModel model = (SearchEditorDeepLinkModel) parser.parseArguments(Uri.parse(
                "ellaro://?s=sr&fr=376217&arrival_fk=375859&dd=25122030&ps_adult=2&ps_child=1&ps_infant=1"));
        assertEquals(376217L, model.getFromCityId());
        assertEquals(375859L, model.getToCityId());
        Calendar day = Calendar.getInstance();
        day.setTime(model.getDepartureDate());
        assertEquals(25, day.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.DECEMBER, day.get(Calendar.MONTH));
        assertNull(model.getReturnDate());
        assertEquals(2, model.getAdult());
        // without youth or senior travellers, children and infants count together
        assertEquals(2, model.getYouth());
        assertTrue(model.getTriggerSearch());

        assertFalse(((SearchEditorDeepLinkModel) parser.parseArguments(Uri.parse("ellaro://?s=sc&fr=1"))).getTriggerSearch());
        assertNull(parser.parseArguments(Uri.parse("ellaro://?s=mb")));
    }

    @Test
    public void branchLinkBecomesAnAppSearchLink() {
        String original = Uri.encode("https://www.travel.example/?departure_fk=376217&arrival_fk=375859");
        Uri link = parser.parseBranchDeeplink("https://example.app.link/x1?$original_url=" + original, true);
        assertEquals("ellaro://?s=sc&fr=376217&to=375859", link.toString());
        assertEquals("home/home-search", parser.parse(link));
    }

    @Test
    public void branchLinkWithoutAnOriginalUrlOpensTheSearchForm() {
        Uri link = parser.parseBranchDeeplink("https://example.app.link/x1", true);
        assertEquals("ellaro://?s=sc", link.toString());
        assertEquals("home/home-search", parser.parse(link));
    }
}
