/*
 * Opens the system share sheet for a journey, offering a different plain-text message to each
 * installed app that can receive shared text, and also opens a pre-filled feedback email. Both
 * shareJourneyInformation overloads build an untargeted default ACTION_SEND intent and ask the
 * package manager which activities accept it. They sort each package into a ChannelType by
 * substring matching, then build a message for that channel that is bound to that package through
 * createIntent. The first targeted intent becomes the chooser's main intent and the rest are
 * passed as extra initial intents. When no package matches a channel, the untargeted default
 * intent is shared instead.
 */
package com.ellaro.rosie.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;

import com.ellaro.rosie.R;
import com.ellaro.rosie.analytics.AdjustEventTracker;
import com.ellaro.rosie.analytics.AnalyticsHelper;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.wsclient.model.SearchMode;

import hirondelle.date4j.BetterDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

public class ShareToSocialMediaUtil {

	/**
	 * Decides which message template an app gets; NON_APPLICABLE apps are left out of the targeted
	 * list rather than given a generic message.
	 */
	private enum ChannelType {
		NON_APPLICABLE, EMAIL, FACEBOOK, TWITTER, MESSAGING, OTHER_SOCIAL_MEDIA,
	}

	/**
	 * One-way share. Of the message text, fromPositionName and toPositionName reach only the
	 * default intent, while the per-channel messages use the Query locations and link. price must
	 * be non-null whenever an email app is installed, because formattedPrice is called on it.
	 */
	public static void shareJourneyInformation(Context context, Locale mLocale, String fromPositionName, String toPositionName, int passengersNumber,
			BetterDateTime departureDateTime, BetterDateTime arrivalDateTime, SearchMode searchMode, String companyName, Price price, String QueryDepartureLocation,
			String QueryArrivalLocation, String link) {

		Intent defaultIntent = defaultLegShareIntent(context, fromPositionName, toPositionName);
		// The default intent has no package, so this returns every activity that accepts
		// text/plain ACTION_SEND, and the loop below targets each one individually.
		List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(defaultIntent, 0);

		List<Intent> targetedShareIntents = new ArrayList<Intent>();

		for (ResolveInfo resolveInfo : resInfo) {
			String packageName = resolveInfo.activityInfo.packageName;

			// The same package can appear once per activity it exports, so one app may get several
			// identical targeted intents and analytics events.
			ChannelType channelType = packageNameToChannelType(packageName);

			Intent targetedShareIntent = null;
			switch (channelType) {
			case NON_APPLICABLE:
				break;

			case EMAIL:
				targetedShareIntent = emailLegShareIntent(context, packageName, departureDateTime, arrivalDateTime, searchMode, passengersNumber, companyName, price,
						QueryDepartureLocation, QueryArrivalLocation, link);
				// The analytics events in this loop fire once for each matching app found while
				// building the list, before the chooser is shown, not when the user picks a
				// target.
				AnalyticsHelper.simpleEventCallback(context.getString(R.string.analytics_category_results), "Share " + searchMode, "Email");
				break;

			case FACEBOOK:
				targetedShareIntent = facebookLegShareIntent(context, packageName, link);
				AnalyticsHelper.simpleEventCallback(context.getString(R.string.analytics_category_results), "Share " + searchMode, "Facebook");
				break;

			case TWITTER:
				targetedShareIntent = twitterLegShareIntent(context, packageName, QueryDepartureLocation, QueryArrivalLocation, link);
				AnalyticsHelper.simpleEventCallback(context.getString(R.string.analytics_category_results), "Share " + searchMode, "Twitter");
				break;

			case OTHER_SOCIAL_MEDIA:
				targetedShareIntent = otherLegSocialMediaShareIntent(packageName, context, QueryDepartureLocation, QueryArrivalLocation,
						link);
				AnalyticsHelper.simpleEventCallback(context.getString(R.string.analytics_category_results), "Share " + searchMode, "Other");
				break;

			case MESSAGING:
				targetedShareIntent = messagingShareIntent(context, packageName, QueryDepartureLocation, QueryArrivalLocation, link);
				AnalyticsHelper.simpleEventCallback(context.getString(R.string.analytics_category_results), "Share " + searchMode, "Message");
				break;

			default:
				targetedShareIntent = messagingShareIntent(context, packageName, QueryDepartureLocation, QueryArrivalLocation, link);
				break;
			}

			if (targetedShareIntent != null) {
				targetedShareIntents.add(targetedShareIntent);
			}
		}

		// remove(0) takes the first intent as the chooser's base, so the array built on the next
		// line holds only the remaining ones. With three targeted intents, one is the base and two
		// go into EXTRA_INITIAL_INTENTS.
		if (targetedShareIntents.size() > 0) {
			Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), context.getString(R.string.action_share));

			chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[targetedShareIntents.size()]));
			context.startActivity(chooserIntent);
			AdjustEventTracker.trackSocialShare(context, mLocale);
		} else {
			// This fallback is reached when every resolved package mapped to NON_APPLICABLE or
			// nothing resolved at all. The social share is tracked on both branches, whether or
			// not the user then completes a share.
			context.startActivity(Intent.createChooser(defaultIntent, context.getString(R.string.action_share)));
			AdjustEventTracker.trackSocialShare(context, mLocale);
		}
	}

	/**
	 * Uses ACTION_VIEW on a mailto URI rather than ACTION_SEND, so only apps handling mailto links
	 * are offered. The subject and body come from string resources.
	 */
	public static void contactUsEmail(Context context) {
		Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + context.getResources().getString(R.string.ellaro_contact_us_email)));
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getResources().getString(
				R.string.mail_header));
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, context.getResources().getString(
				R.string.app_feedback_email_body));
		context.startActivity(emailIntent);
	}

	/**
	 * Round-trip variant. It differs from the one-way overload only in that email targets receive
	 * the round-trip body with the inbound leg, and no per-channel analytics events are sent.
	 * fromInboundPosition and toInboundPosition become the inbound departure and arrival names in
	 * that body.
	 */
	public static void shareJourneyInformation(Context context, Locale mLocale, String fromPositionName, String toPositionName, int passengersNumber,
			BetterDateTime departureDateTime, BetterDateTime arrivalDateTime, SearchMode searchMode, String companyName, Price price, String QueryDepartureLocation,
			String QueryArrivalLocation, String link, String fromInboundPosition, String toInboundPosition, BetterDateTime departureInboundDateTime,
			BetterDateTime arrivalInboundDateTime) {

		Intent defaultIntent = defaultLegShareIntent(context, fromPositionName, toPositionName);
		List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(defaultIntent, 0);

		List<Intent> targetedShareIntents = new ArrayList<Intent>();

		for (ResolveInfo resolveInfo : resInfo) {
			String packageName = resolveInfo.activityInfo.packageName;

			ChannelType channelType = packageNameToChannelType(packageName);

			Intent targetedShareIntent = null;
			switch (channelType) {
			case NON_APPLICABLE:
				break;

			case EMAIL:
				// The inbound positions are passed last, after the inbound times, matching the
				// parameter order of the fifteen-argument emailLegShareIntent.
				targetedShareIntent = emailLegShareIntent(context, packageName, departureDateTime, arrivalDateTime, searchMode, passengersNumber, companyName, price,
						QueryDepartureLocation, QueryArrivalLocation, link, departureInboundDateTime, arrivalInboundDateTime, fromInboundPosition, toInboundPosition);
				break;

			case FACEBOOK:
				targetedShareIntent = facebookLegShareIntent(context, packageName, link);
				break;

			case TWITTER:
				targetedShareIntent = twitterLegShareIntent(context, packageName, QueryDepartureLocation, QueryArrivalLocation, link);
				break;

			case OTHER_SOCIAL_MEDIA:
				targetedShareIntent = otherLegSocialMediaShareIntent(packageName, context, QueryDepartureLocation, QueryArrivalLocation, link);
				break;

			case MESSAGING:
				targetedShareIntent = messagingShareIntent(context, packageName, QueryDepartureLocation, QueryArrivalLocation, link);
				break;

			default:
				targetedShareIntent = messagingShareIntent(context, packageName, QueryDepartureLocation, QueryArrivalLocation, link);
				break;
			}

			if (targetedShareIntent != null) {
				targetedShareIntents.add(targetedShareIntent);
			}
		}

		if (targetedShareIntents.size() > 0) {
			Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), context.getString(R.string.action_share));

			chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[targetedShareIntents.size()]));
			context.startActivity(chooserIntent);
			AdjustEventTracker.trackSocialShare(context, mLocale);
		} else {
			context.startActivity(Intent.createChooser(defaultIntent, context.getString(R.string.action_share)));
			AdjustEventTracker.trackSocialShare(context, mLocale);
		}
	}

	/**
	 * The same formatted text is used as both subject and body, so apps that show a subject field
	 * still see the route.
	 */
	private static Intent defaultLegShareIntent(Context context, String fromPositionName, String toPositionName) {
		String text = String.format(context.getString(R.string.social_media_share_default_message), fromPositionName, toPositionName,
				context.getString(R.string.social_media_share_facebook_link));
		return createIntent(null, text, text);
	}

	/**
	 * Only the link is sent as the text, with no subject or route description.
	 */
	private static Intent facebookLegShareIntent(Context context, String appPackage, String link) {

		return createIntent(appPackage, null, link);
	}

	private static Intent twitterLegShareIntent(Context context, String appPackage, String QueryDepartureLocation, String QueryArrivalLocation, String link) {

		// The tweet template receives departure, arrival and link in that order, matching the
		// messaging and other-social-media templates.
		String tweet = String.format(context.getString(R.string.social_media_share_twitter_tweet), QueryDepartureLocation, QueryArrivalLocation, link);
		return createIntent(appPackage, null, tweet);
	}

	/**
	 * The body repeats the subject, then adds a blank line and the filled one-way template. The
	 * template's arguments are positional and must stay in this order: mode text, company,
	 * departure date and time, departure location, arrival time, arrival location, passenger count
	 * with its plural word, price, the current date and time, then the link.
	 */
	private static Intent emailLegShareIntent(Context context, String appPackage, BetterDateTime departureDateTime, BetterDateTime arrivalDateTime, SearchMode searchMode,
			int passengersNumber, String companyName, Price price, String QueryDepartureLocation, String QueryArrivalLocation, String link) {

		String subject = String.format(context.getString(R.string.social_media_share_email_subject), QueryDepartureLocation,
				QueryArrivalLocation);

		StringBuilder body = new StringBuilder(subject);
		body.append("\r\n\r\n");

		body.append(String.format(context.getString(R.string.social_media_share_email_message), searchModeToText(context, searchMode), companyName,
				DatePrinter.prettyPrintDate(departureDateTime), DatePrinter.prettyPrintTime(departureDateTime), QueryDepartureLocation,
				DatePrinter.prettyPrintTime(arrivalDateTime), QueryArrivalLocation, passengersNumber, context.getResources().getQuantityString(R.plurals.plural_person, passengersNumber),
				price.formattedPrice(), DatePrinter.prettyPrintDate(BetterDateTime.now(TimeZone.getDefault())) + " "
						+ DatePrinter.prettyPrintTime(BetterDateTime.now(TimeZone.getDefault())), link));
		// Logs the full message body at debug level.
		Timber.d("share: " + body.toString());

		return createIntent(appPackage, subject, body.toString());
	}

	/**
	 * Like the one-way email but with six extra positional arguments after the outbound arrival
	 * location: inbound departure date and time, inbound departure name, inbound arrival time and
	 * inbound arrival name. These go into the round-trip template.
	 */
	private static Intent emailLegShareIntent(Context context, String appPackage, BetterDateTime departureDateTime, BetterDateTime arrivalDateTime, SearchMode searchMode,
			int passengersNumber, String companyName, Price price, String QueryDepartureLocation, String QueryArrivalLocation, String link,
			BetterDateTime departureInboundDateTime, BetterDateTime arrivalInboundDateTime, String QueryInboundDepartureLocation, String QueryInboundArrivalLocation) {

		String subject = String.format(context.getString(R.string.social_media_share_email_subject), QueryDepartureLocation,
				QueryArrivalLocation);

		StringBuilder body = new StringBuilder(subject);
		body.append("\r\n\r\n");

		body.append(String.format(context.getString(R.string.social_media_share_email_message_round_trip), searchModeToText(context, searchMode), companyName,
				DatePrinter.prettyPrintDate(departureDateTime), DatePrinter.prettyPrintTime(departureDateTime), QueryDepartureLocation,
				DatePrinter.prettyPrintTime(arrivalDateTime), QueryArrivalLocation, DatePrinter.prettyPrintDate(departureInboundDateTime),
				DatePrinter.prettyPrintTime(departureInboundDateTime), QueryInboundDepartureLocation, DatePrinter.prettyPrintTime(arrivalInboundDateTime),
				QueryInboundArrivalLocation, passengersNumber, context.getResources().getQuantityString(R.plurals.plural_person, passengersNumber), price.formattedPrice(),
				DatePrinter.prettyPrintDate(BetterDateTime.now(TimeZone.getDefault())) + " " + DatePrinter.prettyPrintTime(BetterDateTime.now(TimeZone.getDefault())), link));
		Timber.d("share: " + body.toString());

		return createIntent(appPackage, subject, body.toString());
	}

	private static Intent messagingShareIntent(Context context, String appPackage, String QueryDepartureLocation, String QueryArrivalLocation, String link) {

		String message = String.format(context.getString(R.string.social_media_share_messaging_message), QueryDepartureLocation, QueryArrivalLocation, link);
		return createIntent(appPackage, null, message);
	}

	private static Intent otherLegSocialMediaShareIntent(String packageName, Context context, String QueryDepartureLocation, String QueryArrivalLocation, String link) {
		String message = String.format(context.getString(R.string.social_media_share_other_social_media_message), QueryDepartureLocation, QueryArrivalLocation, link);
		return createIntent(packageName, null, message);
	}

	/**
	 * Builds a text/plain ACTION_SEND intent and skips any null argument. A null appPackage leaves
	 * the intent untargeted, which is how the default intent is made. A null subject, as for
	 * social and messaging apps, adds no subject extra.
	 */
	private static Intent createIntent(String appPackage, String subject, String body) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");

		if (subject != null) {
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		}

		if (body != null) {
			shareIntent.putExtra(Intent.EXTRA_TEXT, body);
		}

		if (appPackage != null) {
			shareIntent.setPackage(appPackage);
		}

		return shareIntent;
	}

	/**
	 * Checks run in this order and the first match wins, so a package containing both "facebook"
	 * and "mail" maps to FACEBOOK. Matching is by plain substring anywhere in the name, so any
	 * package containing "gm" counts as EMAIL even when it is not a mail app.
	 */
	private static ChannelType packageNameToChannelType(String packageName) {
		if (packageName.contains("facebook")) {
			return ChannelType.FACEBOOK;
		}

		if (packageName.contains("twitter")) {
			return ChannelType.TWITTER;
		}

		if (packageName.contains("apps.plus")) {
			return ChannelType.OTHER_SOCIAL_MEDIA;
		}

		if (packageName.contains("linkedin")) {
			return ChannelType.OTHER_SOCIAL_MEDIA;
		}

		if (packageName.contains("mail")) {
			return ChannelType.EMAIL;
		}

		if (packageName.contains("gm")) {
			return ChannelType.EMAIL;
		}

		if (packageName.contains("whatsapp")) {
			return ChannelType.MESSAGING;
		}

		if (packageName.contains("viber")) {
			return ChannelType.MESSAGING;
		}

		// These three explicit NON_APPLICABLE checks return the same value as the fallback below,
		// so they leave the result unchanged.
		if (packageName.contains("skype")) {
			return ChannelType.NON_APPLICABLE;
		}

		if (packageName.contains("android.talk")) {
			return ChannelType.NON_APPLICABLE;
		}

		if (packageName.contains("com.sgiggle.production")) {
			return ChannelType.NON_APPLICABLE;
		}

		// Unrecognised apps are excluded from the targeted chooser list.
		return ChannelType.NON_APPLICABLE;
	}

	/**
	 * Converts the search mode to the display text used in the email bodies, using the app's
	 * resources.
	 */
	private static String searchModeToText(Context context, SearchMode transportMode) {
		return ResourceUtil.searchModeToText(context.getResources(), transportMode);
	}
}
