/*
 * Builds the navigation drawer list and turns taps into SideMenuEvents.OnSideMenuItemClicked posts
 * on the event bus, each carrying a section number. Taps can come from the list or from the
 * separate contact and help rows. Views are bound in onCreateView and dependencies injected;
 * onActivityCreated then calls updateSideMenu. That method reads the string array, builds
 * SideMenuItem entries for the logged-in or logged-out state, and installs a new DrawerAdapter.
 * The session supplies stored tickets and a saved time that drive two badges, and config supplies
 * the day limit. Calling updateSideMenu(boolean) later rebuilds the whole list for a new login
 * state.
 */
package com.ellaro.rosie.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaro.BaseSession;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.adapter.internal.DrawerAdapter;
import com.ellaro.rosie.date.extension.DateHelper;
import com.ellaro.rosie.di.component.EllaRoComponent;
import com.ellaro.rosie.event.SideMenuEvents;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.tickets.JourneyResultDto;
import com.ellaro.rosie.tickets.TicketRules;
import com.ellaro.rosie.util.InstantAppsUtil;
import com.ellaro.rosie.util.ViewUtil;
import com.typesafe.config.Config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import lombok.Data;

public class SideMenuFragment extends BaseFragment {

	/**
	 * Has no members and SOURCE retention, so it leaves nothing in compiled classes.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface SECTION {
	}

	@BindView(R.id.side_menu_items)
	ListView listDrawer;

	@BindView(R.id.side_menu_contact)
	ViewGroup contactRow;

	@BindView(R.id.side_menu_help)
	ViewGroup helpRow;

	@BindView(R.id.ellaro_icon_feedback)
	ImageView feedbackIcon;

	/**
	 * The list shown in the drawer. getSideMenu replaces it and addMybookingSection appends to it,
	 * so both work on this one field.
	 */
	private ArrayList<SideMenuItem> items;
	private String[] mNDItems;
	/**
	 * Chooses which menu shape getSideMenu builds. It stays false after the no-argument
	 * constructor unless updateSideMenu(boolean) sets it.
	 */
	boolean isLoggedIn;

	protected BaseSession mSession;
	protected ConfigService configService;
	protected Config mConfig;
	protected Locale locale;

	DrawerAdapter drawerAdapter;

	public SideMenuFragment() {
	}

	@SuppressLint("ValidFragment")
	public SideMenuFragment(boolean isLoggedIn) {
		this.isLoggedIn = isLoggedIn;
	}

	public static SideMenuFragment newInstance(boolean isLoggedIn) {
		return new SideMenuFragment(isLoggedIn);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Injection must come before updateSideMenu, which reads mSession and mConfig. The views
		// it uses were already bound in onCreateView.
		EllaRoComponent applicationGraph = ((EllaRoApplication) getActivity().getApplication()).getApplicationGraph();
		applicationGraph.inject(this);
		updateSideMenu();
	}

	/**
	 * Every call re-reads the array and creates a fresh list and adapter rather than changing the
	 * old adapter.
	 */
	private void updateSideMenu() {
		mNDItems = getResources().getStringArray(R.array.navigation_drawer_items);

		items = getSideMenu(mNDItems);

		drawerAdapter = new DrawerAdapter(getActivity(), items, contactRow, helpRow);

		listDrawer.setAdapter(drawerAdapter);

		listDrawer.setOnItemClickListener(new DrawerItemClickListener());
	}

	private class DrawerItemClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The position is mapped to the item's section code before posting, so listeners get
			// the same code wherever the item sits. For example, when logged out, position 0 is
			// the sign-in entry and posts 6.
			int section = getSectionFromPosition(position);
			eventBus.post(new SideMenuEvents.OnSideMenuItemClicked(section));
		}
	}

	@Data
	public class SideMenuItem {
		String name;
		int drawableResource;
		boolean isBadgeVisible = false;
		String badgeText = null;
		int section;
	}

	/**
	 * mNDItems must hold at least nine entries, since index 8 is read. Each section number from 0
	 * to 8 equals the array index of the item's name; the plan-journey entry instead uses 100 and
	 * its own string resource. When logged in, the order is plan journey (if present), bookings,
	 * 0, 1, then 3, 8, 4, 5. When logged out, it is 6, bookings, then the same four.
	 */
	protected ArrayList<SideMenuItem> getSideMenu(String[] mNDItems) {
		// Assigns the field rather than a local, because addMybookingSection appends to the field
		// directly.
		items = new ArrayList<>();

		if (isLoggedIn) {
			// Only instant-app sessions get the plan-journey entry, placed first.
			if (InstantAppsUtil.isInstantApp(getContext())) {
				SideMenuItem planAJourney = new SideMenuItem();
				planAJourney.setName(getResources().getString(R.string.hamburger_menu_plan_journey));
				planAJourney.setDrawableResource(R.drawable.ic_map);
				planAJourney.setBadgeVisible(false);
				planAJourney.setSection(100);
				items.add(planAJourney); // Plan a Journey
			}

			addMybookingSection(mNDItems);

			SideMenuItem passengerDetails = new SideMenuItem();
			passengerDetails.setName(mNDItems[0]);
			passengerDetails.setDrawableResource(R.drawable.ic_user_blue);
			passengerDetails.setBadgeVisible(false);
			passengerDetails.setSection(0);
			items.add(passengerDetails); // Passenger's Details

			SideMenuItem paymentList = new SideMenuItem();
			paymentList.setName(mNDItems[1]);
			paymentList.setDrawableResource(R.drawable.ic_card_blue);
			paymentList.setBadgeVisible(false);
			paymentList.setSection(1);
			items.add(paymentList); // Payment Method Details
		} else {
			SideMenuItem signIn = new SideMenuItem();
			signIn.setName(mNDItems[6]);
			signIn.setDrawableResource(R.drawable.ic_user_blue);
			// When addBadge returns false, the badge keeps its default of hidden.
			if (addBadge()) signIn.setBadgeVisible(true);
			signIn.setSection(6);
			items.add(signIn); // Sign in

			addMybookingSection(mNDItems);
		}

		// The four entries from here on are added in both login states, after the state-specific
		// ones.
		SideMenuItem settingsItem = new SideMenuItem();
		settingsItem.setName(mNDItems[3]); // Settings
		settingsItem.setDrawableResource(R.drawable.ic_cog_blue);
		settingsItem.setSection(3);
		items.add(settingsItem);

		SideMenuItem customerServiceItem = new SideMenuItem();
		customerServiceItem.setName(mNDItems[8]); // Customer Services
		customerServiceItem.setDrawableResource(R.drawable.ic_contact_us);
		customerServiceItem.setSection(8);
		items.add(customerServiceItem);

		SideMenuItem helpButton = new SideMenuItem();
		helpButton.setName(mNDItems[4]); // Help
		helpButton.setDrawableResource(R.drawable.ic_question_blue);
		helpButton.setSection(4);
		items.add(helpButton);

		SideMenuItem feedbackButton = new SideMenuItem();
		feedbackButton.setName(mNDItems[5]); // Contact us
		feedbackButton.setDrawableResource(R.drawable.ic_speechbubble_blue);
		feedbackButton.setSection(5);
		items.add(feedbackButton);

		return items;
	}

	/**
	 * Called from both branches at different positions, and it must run after getSideMenu has
	 * reset items.
	 */
	private void addMybookingSection(String[] mNDItems) {
		SideMenuItem myBookings = new SideMenuItem();
		myBookings.setName(mNDItems[7]); // My Bookings
		myBookings.setDrawableResource(R.drawable.ic_ticket_blue);
		myBookings.setBadgeVisible(false);
		myBookings.setBadgeText(null);
		// Tickets from both sources are merged, skipping any null or empty list, and only those
		// kept by TicketRules.filterUpcomingJourneys are counted. For example, two user tickets
		// and one anonymous ticket, of which two are upcoming, give a visible badge reading "2".
		// With none upcoming, the badge stays hidden and its text stays null.
		List<JourneyResultDto> mergedTickets = new ArrayList<>();
		List<JourneyResultDto> journeyResultDtos = mSession.getUserTickets();
		List<JourneyResultDto> journeyResultDtosAnonymous = mSession.getAnonymousTickets();
		if (journeyResultDtos != null && !journeyResultDtos.isEmpty()) {
			mergedTickets.addAll(journeyResultDtos);
		}
		if (journeyResultDtosAnonymous != null && !journeyResultDtosAnonymous.isEmpty()) {
			mergedTickets.addAll(journeyResultDtosAnonymous);
		}
		Collection<JourneyResultDto> mergedFilteredTickets = TicketRules.filterUpcomingJourneys(mergedTickets);
		if (!mergedFilteredTickets.isEmpty()) {
			myBookings.setBadgeVisible(true);
			myBookings.setBadgeText("" + mergedFilteredTickets.size());
		}
		myBookings.setSection(7);
		items.add(myBookings);
	}

	/**
	 * Compares the day gap, as reported by DateHelper, between the time stored under
	 * R.string.app_view_time and now against features.menu_notification_days. When nothing is
	 * stored, the default is the current time, so both calendars hold nearly the same moment. If
	 * DateHelper reports 3 days and the limit is 7, then 3 < 7 returns true. Config getInt throws
	 * if the key is absent.
	 */
	private boolean addBadge() {
		Calendar todayCalendar = Calendar.getInstance();
		Calendar appNotLaunchedCalendar = Calendar.getInstance();
		appNotLaunchedCalendar.setTimeInMillis(mSession.get(R.string.app_view_time, Calendar.getInstance().getTimeInMillis()));
		return DateHelper.INSTANCE.daysDiff(appNotLaunchedCalendar.getTime(), todayCalendar.getTime()) < mConfig.getInt("features.menu_notification_days");
	}

	@OnClick(R.id.side_menu_contact)
	public void onContactClicked(){
		// Posts 5, the same section as the contact list entry, so both paths reach the same
		// handler.
		eventBus.post(new SideMenuEvents.OnSideMenuItemClicked(5));
	}

	@OnClick(R.id.side_menu_help)
	public void onHelpClicked(){
		// Posts 4, matching the help list entry.
		eventBus.post(new SideMenuEvents.OnSideMenuItemClicked(4));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Injects here as well as in onActivityCreated, so fields are set before binding. The
		// layout is inflated without attaching, and the returned view is added to container by the
		// fragment machinery.
		EllaRoComponent applicationGraph = ((EllaRoApplication) getActivity().getApplication()).getApplicationGraph();
		applicationGraph.inject(this);
		View v = inflater.inflate(R.layout.fragment_side_menu, container, false);
		// Binds the @BindView fields and @OnClick handlers; listDrawer must be bound before
		// updateSideMenu uses it.
		ButterKnife.bind(this, v);
		return v;
	}

	private int getSectionFromPosition(int position) {
		// Reads from the current adapter, which was built with the current items; position must
		// lie within its count.
		return drawerAdapter.getItem(position).getSection();
	}

	public void updateSideMenu(boolean isLoggedIn) {
		// The flag is stored first so the rebuild picks the matching branch.
		this.isLoggedIn = isLoggedIn;
		updateSideMenu();
	}
}
