/*
 * Reacts to outgoing-call and phone-state broadcasts by tracking each call through ringing,
 * off-hook and idle in a shared PhoneState and deciding what to show. handleIntent hands intents
 * to the next handler while the screen config is disabled or the handler is off. Otherwise it
 * turns state changes into call events: a ringing or dialled call looks the number up in contacts,
 * requests a server search through createSearch and fills the WIC overlay, and the final idle
 * state picks a missed-call or completed-call screen. Contact and server searches live in the
 * shared search holder. Worker threads wait on threadLock while searchRequestActive is set and
 * then read the server result.
 */
package app.blocklist;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.calldorado.android.Banners;
import com.calldorado.android.Targeting;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ad.BannerLoadingService;
import com.calldorado.android.contact.Contact;
import com.calldorado.android.contact.ContactApi;
import com.calldorado.data.Item;
import com.calldorado.data.Phone;
import com.calldorado.data.Search;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Every collaborator is taken once from the inherited settings in the constructor, so the worker
 * threads started here see the same PhoneState, search holder, WIC controller and targeting
 * objects as handleIntent.
 */
public class PhoneCallHandler extends BaseReceiver
{
	private static final String TAG = PhoneCallHandler.class.getSimpleName();

	/**
	 * Refetched at the start of every handleIntent call, so the start methods and threads read the
	 * config in force at the most recent broadcast.
	 */
	private ScreenConfig screenConfig;

	/**
	 * Static, so the previous call state outlives a single handler instance; handleIntent compares
	 * each new state with it to drop repeated broadcasts and to tell answered, missed and outgoing
	 * calls apart.
	 */
	private static int lastState = 0;

	/**
	 * Static because the dialled number arrives in one intent and the OFFHOOK and IDLE states that
	 * use it arrive in later ones.
	 */
	private static String savedNumber;

	/**
	 * Static and overwritten by every phone-state intent, so it becomes null on states whose
	 * extras carry no incoming number.
	 */
	private static String incomingNumber;

	private Targeting targeting;

	private SearchHolder searchHolder;

	private Context context;

	private Banners banners;

	private WicController wicController;

	private PhoneState phoneState;

	public PhoneCallHandler(Context context)
	{
		super(context);

		this.context = context;

		this.searchHolder = settings.getSearchHolder();

		banners = settings.getBanners();
		wicController = settings.getWicController();
		phoneState = settings.getCallState();

		// Seeding from the stored state means the first broadcast this instance sees is compared
		// with the state recorded by earlier instances rather than with 0.
		lastState = phoneState.getState();

		targeting = settings.getTargeting();
	}

	@Override
	public void handleIntent(final Intent intent)
	{

		// Read on every intent so a config change takes effect on the next broadcast.
		screenConfig = settings.getSettings().getScreenConfig();

		// While off, nothing is recorded and the intent goes to the next handler unchanged; with
		// no next handler it is simply dropped.
		if (screenConfig.isDisabled() || !enabled)
		{
			if (next != null)
			{
				next.handleIntent(intent);
			}
			return;
		}

		// The dialled number arrives before any state change; only the number and direction are
		// stored here, and the WIC work waits for OFFHOOK.
		if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL))
		{
			AppLogger.d(TAG, " processing intent NEW_OUTGOING_CALL ...");
			// OUTGOING CALL
			savedNumber = intent
					.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
			phoneState.setPhoneNumber(savedNumber);
			phoneState.setIncoming(false);

		} else if (intent.getAction().equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
		{
			// CALL STATE CHANGED

			AppLogger.d(TAG, "Processing intent PHONE_STATE ...");

			String state = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
			AppLogger.i(TAG, "TelephonyManager.EXTRA_STATE: " + state);
			// Read for every state, not only ringing, so the value may be null for OFFHOOK and
			// IDLE broadcasts.
			String incomingNumber = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
			this.incomingNumber = incomingNumber;
			AppLogger.i(TAG, "TelephonyManager.EXTRA_INCOMING_NUMBER: " + incomingNumber);
			AppLogger.d(TAG, "mSavedNumber: " + savedNumber);
			AppLogger.d(TAG, "PhoneState.phoneNumber: " + phoneState.getPhoneNumber());

			// Starts at 0, which equals CALL_STATE_IDLE, so any state string other than the three
			// matched below is treated as idle.
			int callState = 0;
			if (state.equals(TelephonyManager.EXTRA_STATE_IDLE))
			{
				AppLogger.d(TAG, "state EXTRA_STATE_IDLE");
				callState = TelephonyManager.CALL_STATE_IDLE;
			} else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK))
			{
				callState = TelephonyManager.CALL_STATE_OFFHOOK;
			} else if (state.equals(TelephonyManager.EXTRA_STATE_RINGING))
			{
				callState = TelephonyManager.CALL_STATE_RINGING;
			}
			AppLogger.d(TAG, "state: " + callState);
			// Stored before the switch so the start methods and threads already see the new state;
			// it is written again after the switch.
			phoneState.setState(callState);

			// START
			// This code handles the state changes of the phone

			AppLogger.d(TAG, "onCallStateChanged() state: " + callState + ", number: " + incomingNumber + ", mLastState: " + lastState);
			// A repeated broadcast of the same state is ignored and lastState keeps its value.
			if (lastState == callState)
			{
				System.out.println("Last state return....");
			} else
			{
				Date now = new Date();

				switch (callState)
				{
					case TelephonyManager.CALL_STATE_RINGING:
						AppLogger.d(TAG, "CALL_STATE_RINGING 1");
						// INCOMING CALL IS RINGING
						phoneState.setIncoming(true);
						AppLogger.d(TAG, "CALL_STATE_RINGING 2");
						phoneState.setPhoneNumber(incomingNumber);
						AppLogger.d(TAG, "CALL_STATE_RINGING 3");
						// Fetched for each ringing event and released after the three-way decision
						// below, whichever branch runs.
						BlockList blockList = BlockList.getInstance(context.getApplicationContext());
						// 0 means the number is not listed; it also stays 0 when no block list
						// instance is available, so the call is then treated as not blocked.
						int blockType = 0;
						if (blockList != null)
						{
							blockType = blockList.getBlockType(incomingNumber);
						}
						// Hidden callers arrive as null, empty, "-1" or "(-1)"; clearing the
						// stored number makes the idle handling later skip every post-call screen.
						if (incomingNumber == null || incomingNumber.length() == 0
								|| incomingNumber.compareTo("-1") == 0
								|| incomingNumber.compareTo("(-1)") == 0)
						{
							// Private number, display nothing.
							AppLogger.d(TAG, "Private number - display nothing");
							phoneState.setPhoneNumber(null);
						} else if (blockType != 0)
						{
							// On block list, display nothing.
							AppLogger.d(TAG, "On block list" + blockType);
							// Blocked callers also get a null number, so nothing is shown for them
							// when the call ends either.
							phoneState.setPhoneNumber(null);
							// Counting is optional and depends on the check in PhoneState; the
							// block itself does not depend on it.
							if (phoneState.isBlockCountEnabled(context.getApplicationContext()))
							{
								//Phone is ringing and number is blocked, incrementing its block count
								AppLogger.d(TAG, "Updating block count");
								blockList.incrementBlockCount(blockType);
							}
						} else
						{
							// Number is not private and not on blocklist. Display number.

							AppLogger.d(TAG, "CALL_STATE_RINGING 4");
							// Only calls that pass both checks get a fresh start time; hidden and
							// blocked calls keep the previous timestamp.
							now = new Date();
							phoneState.setTimeWhenCallWasInitiated(now.getTime());
							AppLogger.d(TAG, "CALL_STATE_RINGING 5");
							handleIncomingCall();
							AppLogger.d(TAG, "CALL_STATE_RINGING 6");
						}
						// Release
						if (blockList != null)
						{
							// Released after getBlockType and incrementBlockCount are done, on
							// every path where an instance was obtained.
							blockList.release();
						}
						AppLogger.d(TAG, phoneState.toString());
						break;

					// For an answered incoming call (RINGING then OFFHOOK) only the timestamp is
					// reset, so the length measured at IDLE counts from pickup, not from the first
					// ring.
					case TelephonyManager.CALL_STATE_OFFHOOK:
						now = new Date();
						phoneState.setTimeWhenCallWasInitiated(now.getTime());
						// Any previous state other than RINGING means the device dialled out; the
						// number saved from NEW_OUTGOING_CALL is already in phoneState.
						if (lastState != TelephonyManager.CALL_STATE_RINGING)
						{
							phoneState.setIncoming(false);
							AppLogger.d(TAG, phoneState.toString());
							// OUTGOING CALL
							handleOutgoingCall();
						}
						break;

					case TelephonyManager.CALL_STATE_IDLE:
						// CALL ENDED
						AppLogger.d(TAG, "CALL_STATE_IDLE 1");
						// The overlay is torn down first on every call end, before any screen is
						// chosen; the branches below destroy it again.
						wicController.destroy();
						AppLogger.d(TAG, "Destroyed from TelephonyManager.CALL_STATE_IDLE");
						now = new Date();
						AppLogger.d(TAG, "CALL_STATE_IDLE 2");

						if (phoneState.isIncoming())
						{
							AppLogger.d(TAG, "CALL_STATE_IDLE 3");
							// RINGING straight to IDLE means the incoming call was never picked
							// up: length 0 and the log flag cleared.
							if (lastState != TelephonyManager.CALL_STATE_OFFHOOK)
							{
								AppLogger.d(TAG, "CALL_STATE_IDLE 5");
								phoneState.setCallLogUsed(false);
								phoneState.setCallLength(0);
							} else
							{
								AppLogger.d(TAG, "CALL_STATE_IDLE 4");
								// Milliseconds from pickup to hang-up; pickup at 10:00:00.000 and
								// hang-up at 10:01:05.400 give 65400.
								long callLength = now.getTime() - phoneState.getTimeWhenCallWasInitiated();

								SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss:ms");

								SimpleDateFormat dateFormatTest = new SimpleDateFormat("HH:mm:ss:ms");

								AppLogger.d("PhoneState", "timeWhenLastStateChangeWasInitiated: " + dateFormatTest.format(now));
								AppLogger.d("PhoneState", " phoneState.getTimeWhenCallWasInitiated(): " + dateFormatTest.format(phoneState.getTimeWhenCallWasInitiated()));
								AppLogger.d("PhoneState", "callLength without reading the log: " + dateFormat.format(callLength));

								// Stored in whole seconds by integer division, so 65400 ms becomes
								// 65.
								phoneState.setCallLength((now.getTime() - phoneState.getTimeWhenCallWasInitiated()) / 1000);
								phoneState.setCallLogUsed(true);

							}
						} else
						{
							AppLogger.d(TAG, "CALL_STATE_IDLE 6");

							AppLogger.d(TAG, "phoneState.isCallLogUsed() " + phoneState.isCallLogUsed() + " ");

							// When the flag is already set and the call passed through OFFHOOK,
							// only a log read delay is chosen from the elapsed time; the stored
							// call length is left as it was.
							if (phoneState.isCallLogUsed() && lastState == TelephonyManager.CALL_STATE_OFFHOOK)
							{

								AppLogger.d(TAG, "CALL_STATE_IDLE 7");

								long callLength = now.getTime() - phoneState.getTimeWhenCallWasInitiated();

								SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss:ms");

								SimpleDateFormat dateFormatTest = new SimpleDateFormat("HH:mm:ss:ms");

								AppLogger.d("PhoneState", "timeWhenLastStateChangeWasInitiated: " + dateFormatTest.format(now));
								AppLogger.d("PhoneState", " phoneState.getTimeWhenCallWasInitiated(): " + dateFormatTest.format(phoneState.getTimeWhenCallWasInitiated()));
								AppLogger.d("PhoneState", "callLength without reading the log: " + dateFormat.format(callLength));

								// callLength is in milliseconds, so the test is against 300
								// seconds; for example 420000 ms gives 420 and a delay of 2000,
								// while 120000 ms gives 120 and a delay of 500.
								if (callLength / 1000 > 300)
								{
									phoneState.setLogReadDelay(2000);
								} else
								{
									phoneState.setLogReadDelay(500);
								}

							} else
							{
								AppLogger.d(TAG, "CALL_STATE_IDLE 8");

								// Length in seconds since the last recorded start time, which for
								// an outgoing call was set at OFFHOOK.
								phoneState.setCallLength((now.getTime() - phoneState.getTimeWhenCallWasInitiated()) / 1000);
								// The flag is set only when the call outlasted the minimum
								// duration; a getMinCallDuration() of 5000 gives a 5 s threshold,
								// so a 3 s call leaves it false and a 6 s call sets it.
								phoneState.setCallLogUsed(phoneState.getCallLength() > settings.getSearchHolder().getMinCallDuration() / 1000);
							}
						}


						AppLogger.d(TAG, phoneState.toString());
						AppLogger.d(TAG, settings.getSearchHolder().getServerSearch() + " : " + searchRequestActive + " : " + settings.getSearchHolder().getContactSearch());


						// Either stored search is enough; otherwise a server search is requested
						// for this call's number, and createSearch itself does nothing while a
						// request is already in flight.
						if (settings.getSearchHolder().getServerSearch() != null || settings.getSearchHolder().getContactSearch() != null)
						{
							// A server or contact search already exists.

						} else
						{
							AppLogger.d(TAG, "CALL_STATE_IDLE 9");
							// No search yet, request one from the server
							AppLogger.d(TAG, "Create AB search for outgoing missed call...");
							AppLogger.d(TAG, "searchRequestActive: " + searchRequestActive);
							// isAb is true on this path for incoming calls too; only
							// handleIncomingCall passes false.
							createSearch(true, phoneState.getPhoneNumber());

						}

						AppLogger.d(TAG, "CALL_STATE_IDLE 10");
						// From here one of four outcomes is picked by answered or not and by
						// direction, each then split by whether the number is a contact.
						if (!phoneState.isCallAnswered())
						{
							AppLogger.d(TAG, "CALL_STATE_IDLE 11");
							// The call wasn't answered
							AppLogger.d(TAG, "PhoneState on MissedCall: " + phoneState.toString());
							// Destroy the WIC now that the call has ended
							wicController.destroy();
							AppLogger.d(TAG, "Destroyed from onMissedCall()");

							AppLogger.d(TAG, "mSavedNumber: " + savedNumber);
							// Null or empty here covers hidden and blocked callers, whose number
							// was cleared while ringing.
							String number = phoneState.getPhoneNumber();
							AppLogger.d(TAG, "PhoneState.phoneNumber: : " + number);
							if (number == null || number.isEmpty())
							{
								AppLogger.d(TAG, "mSavedNumber is null - hidden number. Don't display anything!");
							} else
							{
								Contact contact = ContactApi.getApi().getContactByPhone(context, number);
								// The targeting zip code carries the call length: "0" for an
								// unanswered call, the length in seconds for answered ones below.
								targeting.setZipCode("0");
								// Unanswered incoming calls use the missed-call switches and
								// unanswered outgoing calls the redial switches, each with a
								// separate switch for numbers found in contacts.
								if (phoneState.isIncoming())
								{
									// INCOMING CALL
									AppLogger.d(TAG, "Missed Call - Number: " + number);

									if (contact == null)
									{
										AppLogger.d(TAG, "Missed Call - contact = null ");

										// Unknown callers need getMissedCall, saved contacts need
										// getMissedCallInContacts; with the switch off no screen
										// is started.
										if (screenConfig.getMissedCall())
										{
											AppLogger.d(TAG, "Missed Call - startActivityAfterMissedCall");
											startMissedCallActivity();
										}
									} else if (screenConfig.getMissedCallInContacts())
									{
										AppLogger.d(TAG, "Missed Call - contact!=null " + contact);
										startMissedCallActivity();
									} else
									{
										AppLogger.d(TAG, "Missed Call - else of doom ");
									}
								} else
								{
									// OUTGOING CALL

									AppLogger.d(TAG, "No answer - Number: " + number);
									// Same split as the incoming case, with getRedial and
									// getRedialInContacts as the switches.
									if (contact == null)
									{
										AppLogger.d(TAG, "No answer - contact == null ");
										// We didn't find the name in AB.
										if (screenConfig.getRedial())
										{
											AppLogger.d(TAG, "No answer - startActivityAfterMissedCall ");
											startMissedCallActivity();
										}
									} else if (screenConfig.getRedialInContacts())
									{
										AppLogger.d(TAG, "No answer - contact != null ");
										// We found the name in AB.
										startMissedCallActivity();


									} else
									{
										AppLogger.d(TAG, "No answer - else of doom ");
									}
								}
							}
						} else
						{
							// The call was answered
							if (phoneState.isIncoming())
							{
								AppLogger.d(TAG, "CALL_STATE_IDLE 12");
								// INCOMING CALL ENDED
								AppLogger.d(TAG, "Incoming call ended.");
								// Destroy the WIC now that the call has ended
								wicController.destroy();
								AppLogger.d(TAG, "Destroyed from onIncomingCallEnded");
								String number = phoneState.getPhoneNumber();
								// Contact membership here is decided by whether a name resolves,
								// unlike the unanswered branch, which loads the whole contact.
								boolean inContacts = ContactApi.getApi().getName(context, number) != null;
								// Call length in seconds, as set in the IDLE handling above.
								targeting.setZipCode(Long.toString(phoneState.getCallLength()));

								// Unknown numbers need getCompletedCall and saved contacts need
								// getCompletedCallInContacts before the screen starts; otherwise
								// only a warning is logged.
								if (!inContacts)
								{
									if (screenConfig.getCompletedCall())
									{
										startIncomingCallActivity();
									} else
									{
										AppLogger.w(TAG, "Not starting activity! ScreenConfig completedCall: " + screenConfig.getCompletedCall());
									}
								} else if (screenConfig.getCompletedCallInContacts())
								{
									startIncomingCallActivity();
								} else
								{
									AppLogger.w(TAG, "Not starting activity! ScreenConfig completed_call_in_contacts: " + screenConfig.getCompletedCallInContacts());
								}
							} else
							{
								AppLogger.d(TAG, "CALL_STATE_IDLE 13");
								// OUTGOING CALL ENDED
								AppLogger.d(TAG, "Outgoing Call Ended: " + savedNumber + " .Destroying WIC Screen...");
								// The number comes from phoneState, not savedNumber, and is used
								// for the name lookup without a null check.
								String number = phoneState.getPhoneNumber();
								AppLogger.d(TAG, "Outgoing Call Ended - PhoneState.phoneNumber : " + number + " .Destroying WIC Screen...");
								// Destroy the WIC now that the call has ended
								wicController.destroy();
								AppLogger.d(TAG, "Destroyed from onOutgoingCallEnded");
								boolean inContacts = ContactApi.getApi().getName(context, number) != null;
								long callLength = phoneState.getCallLength();
								AppLogger.d(TAG, "Setting call length in banners: " + callLength);
								targeting.setZipCode(Long.toString(callLength));
								// Both switches are read up front; the choice mirrors the incoming
								// branch but starts the outgoing screen and logs nothing when it
								// declines.
								boolean completedCall = screenConfig.getCompletedCall();
								AppLogger.d(TAG, "completed_call_enabled:" + completedCall);
								boolean completedCallInContacts = screenConfig.getCompletedCallInContacts();
								AppLogger.d(TAG, "completed_call_in_contacts:" + completedCallInContacts);

								if (!inContacts)
								{
									if (completedCall)
									{
										startOutgoingCallActivity();
									}
								} else if (completedCallInContacts)
								{
									startOutgoingCallActivity();
								}
							}
						}
						break;
				}

				// lastState advances only after the switch, so every branch above compares against
				// the state before this intent.
				lastState = callState;
				phoneState.setState(callState);
				AppLogger.d(TAG, "CALL_STATE_IDLE 14 mLastState" + lastState + ", state: " + callState);

			}
			// END
		} else
		{
			// Any other action is passed down the chain untouched.
			if (next != null)
			{
				next.handleIntent(intent);
			}
		}
	}


	/**
	 * Wraps a contact as a Search with ret code 0 so local and server results can feed the same
	 * screens. Returns null and clears both the stored contact search and the targeting name when
	 * the contact is null or its full item cannot be loaded; otherwise it stores the search in
	 * searchHolder, where it later decides whether a server search is needed and which in-contacts
	 * screens apply.
	 */
	private Search createSearchFromContact(Contact contact)
	{
		if (contact != null)
		{
			Search search = new Search();

			//Create our search object
			search.setRetCode(0);
			Item item = new Item();

			//Now again we try to get all contact informations
			boolean facebookSync = false;
			AppLogger.d(TAG, "facebookSync " + facebookSync);

			// The complete record is reloaded by contact id; the passed Contact supplies only the
			// id and name.
			Item fetchedContact = ContactApi.getApi().getContactItem(context, contact.getId());
			if (fetchedContact != null)
			{
				// A contact without phones gets one entry holding the call's number with type
				// "unknown", so code that reads the first phone of the first item finds one.
				if (fetchedContact.getPhones() == null || fetchedContact.getPhones().size() == 0)
				{
					Phone phone = new Phone();
					phone.setNumber(phoneState.getPhoneNumber());
					phone.setType("unknown");
					ArrayList<Phone> phones = new ArrayList<Phone>();
					phones.add(phone);

					fetchedContact.setPhones(phones);
				}

				// Only an empty name is replaced by the contact's name; a null name stays null.
				if (fetchedContact.getName() != null && fetchedContact.getName().equals(""))
				{
					fetchedContact.setName(contact.getName());
				}

				// Marks the item's origin so it can be told apart from server results.
				fetchedContact.setSource("contact");

				AppLogger.i(TAG, "createSearchFromContact item: " + fetchedContact.toString());

				Search.setItem(search, fetchedContact);
				item = Search.getItem(search);

				AppLogger.i(TAG, "createSearchFromContact item getIsBusiness(): " + item.getIsBusiness());


				// Storing it here is what makes the start methods take their contact-search path.
				searchHolder.setContactSearch(search);

				AppLogger.i(TAG, "createSearchFromContact getContactSearch : " + searchHolder.getContactSearch().toString());
				targeting.setName(contact.getName());

				AppLogger.i(TAG, "createSearchFromContact getContactSearch : " + searchHolder.getContactSearch().toString());
				targeting.setName(contact.getName());

				return search;
			}
		}
		// Reached for a null contact or a failed reload, so no stale contact search from a
		// previous call survives.
		searchHolder.setContactSearch((Search) null);
		targeting.setName(null);
		return null;
	}

	/**
	 * Prepares the WIC overlay for a ringing call that passed the hidden and block-list checks.
	 * Both stored searches are cleared first so results from an earlier call are not reused.
	 */
	private void handleIncomingCall()
	{
		AppLogger.d(TAG, "Incoming Call - Number: " + incomingNumber);
		AppLogger.d(TAG, "Incoming Call - Number from PhoneState: " + phoneState.getPhoneNumber());
		searchHolder.setContactSearch((Search) null);
		searchHolder.setServerSearch((Search) null);

		// We interrupt the threads because we have a new call, in this case an incoming one and we need to refresh the view.
		if (!receiverThreads.isEmpty())
		{
			for (Thread thread : receiverThreads)
			{
				AppLogger.d(TAG, "Interrupting thread " + thread.getName());
				// Interrupting ends the waiter's loop; the two thread classes below also remove
				// themselves from receiverThreads inside interrupt().
				thread.interrupt();
			}
		}

		// A client id of "0" means no id has been issued yet; the call then gets no lookup or
		// overlay, only an init broadcast to this app's own package.
		if (settings.getSearchHolder().getClientId().compareTo("0") == 0)
		{
			// No Guid yet, ask for the SDK to be initialized
			AppLogger.d(TAG, " Guid is not set");
			Intent aliveIntent = new Intent();
			aliveIntent.setAction("com.calldorado.android.intent.INITSDK");
			aliveIntent.setPackage(context.getPackageName());
			context.sendBroadcast(aliveIntent);

		} else
		{
			// The number is formatted before validation and before the contact lookup; an invalid
			// number gets no lookup and no overlay.
			String number = PhoneNumberUtils
					.formatNumber(phoneState.getPhoneNumber());
			if (PhoneNumberUtils.isValid(number))
			{
				AppLogger.d(TAG, " Phonenumber is valid");
				// 1. check contacts
				Contact contact = ContactApi.getApi().getContactByPhone(context, number);

				// Also stores or clears the contact search in searchHolder as a side effect.
				Search search = createSearchFromContact(contact);

				// Cleared again after the contact lookup and before createSearch checks it, so a
				// server search can be requested for this call.
				searchHolder.setServerSearch((Search) null);

				// isAb false marks the request as coming from a ringing call; the outgoing and
				// idle paths pass true.
				if (search == null)
				{
					// No local search, request one from the server
					createSearch(false, number);
				}
				targeting.setPhoneNumber(number);
				// Reset the call length
				targeting.setZipCode(null);

				boolean wicEnabled = screenConfig.getWic();
				boolean wicInContactsEnabled = screenConfig.getWicInContacts();

				// A contact hit is shown only when wicInContacts is on, and no server request was
				// made for it; otherwise the WIC waits for the server result if wic is on.
				if (search != null)
				{
					// hey we have a local search

					// Show local search results only if wicInContacts is enabled
					if (wicInContactsEnabled)
					{

						wicController.init(context);
						// For an unknown first item the ringing number is written into its first
						// phone, which createSearchFromContact adds when the contact had none.
						if (Search.hasItems(search) && (search.getItems().get(0).isUnknown()))
						{
							// set phonenumber if contact is unknown
							search.getItems().get(0).getPhones().get(0).setNumber(incomingNumber);
						}
						// setup search
						wicController.showSearch(search);

						// show and resume follow showSearch so the overlay appears with the
						// contact result already filled in.
						wicController.show();
						wicController.resume();

					}
				} else
				{
					// no local search
					if (wicEnabled)
					{

						// The searching text appears only when the XML attribute allows it and
						// searchRequestActive is still set, meaning a server request is
						// outstanding.
						wicController.init(context);
						// set wic message to searching...

						if (XMLAttributes.getInstance(context.getApplicationContext())
								.isWicSearchTextEnabled()
								&& searchRequestActive == true)
						{
							wicController.showMessage(LocalizedStrings.getInstance()
									.searching, number);
						}

						// wait for the server search and show it on the WIC
						new ServerSearchThread().start();

					}
				}
			}
		}

	}

	/**
	 * Same flow as handleIncomingCall for a dialled number reaching OFFHOOK, except that the
	 * server request is sent with isAb true and an unknown contact's first phone is filled from
	 * savedNumber.
	 */
	private void handleOutgoingCall()
	{
		AppLogger.d(TAG, "Outgoing Call - Number: " + savedNumber);
		AppLogger.d(TAG, "outgoing Call - Number from PhoneState: " + phoneState.getPhoneNumber());

		searchHolder.setContactSearch((Search) null);
		searchHolder.setServerSearch((Search) null);

		// We interrupt the threads because we have a new call, in this case an outgoing one and we need to refresh the view.
		for (Thread thread : receiverThreads)
		{
			// Waiters still registered belong to an earlier call; with an empty list the loop does
			// nothing.
			AppLogger.d(TAG, "Interrupting thread " + thread.getName());
			thread.interrupt();
		}

		// Without a client id the call is skipped entirely and only the init broadcast is sent.
		if (settings.getSearchHolder().getClientId().compareTo("0") == 0)
		{
			// No Guid yet, ask for the SDK to be initialized
			AppLogger.d(TAG, " Guid is not set! Sending INIT intent.");
			Intent aliveIntent = new Intent();
			aliveIntent.setAction("com.calldorado.android.intent.INITSDK");
			aliveIntent.setPackage(context.getPackageName());
			context.sendBroadcast(aliveIntent);
		} else
		{
			String number = PhoneNumberUtils
					.formatNumber(phoneState.getPhoneNumber());
			if (PhoneNumberUtils.isValid(number))
			{
				AppLogger.d(TAG, " Phonenumber is valid");
				// 1. check contacts
				Contact contact = ContactApi.getApi().getContactByPhone(context, number);
				// Stores the contact search in searchHolder, or clears it when the number is not a
				// contact.
				Search search = createSearchFromContact(contact);

				searchHolder.setServerSearch((Search) null);

				if (search == null)
				{
					// No local search, request one from the server
					createSearch(true, number);
				}
				targeting.setPhoneNumber(number);
				// Reset the call length
				targeting.setZipCode(null);

				boolean wicEnabled = screenConfig.getWic();
				boolean wicInContactsEnabled = screenConfig.getWicInContacts();
				AppLogger.d(TAG, "wicInContactsEnabled " + wicInContactsEnabled + ", wicEnabled " + wicEnabled);

				if (search != null)
				{
					// hey we have a local search
					if (wicInContactsEnabled)
					{
						// Show WIC on local search results only if wicInContacts is enabled

						if (Search.hasItems(search) && search.getItems().get(0).isUnknown())
						{
							// set phonenumber if contact is unknown
							search.getItems().get(0).getPhones().get(0).setNumber(savedNumber);
						}


						// Here the unknown-contact number is fixed before init, and showSearch
						// runs before show and resume.
						wicController.init(context);
						// setup search
						wicController.showSearch(search);
						// show wic
						wicController.show();
						wicController.resume();

					}
				} else
				{
					// no local search

					if (wicEnabled)
					{
						wicController.init(context);
						// set wic message to searching...

						AppLogger.d(TAG, "isWicSearchTextEnabled " + XMLAttributes.getInstance(context.getApplicationContext()).isWicSearchTextEnabled() + ", searchRequestActive " + searchRequestActive);
						// The searching text needs both the XML attribute and an outstanding
						// request; the ServerSearchThread starts either way.
						if (XMLAttributes.getInstance(context.getApplicationContext()).isWicSearchTextEnabled())
						{
							if (searchRequestActive)
							{
								wicController.showMessage(LocalizedStrings.getInstance().searching, number);
							}
						}

						// wait for the server search and show it on the WIC
						new ServerSearchThread().start();
					} else
					{
						// With wic off and no contact hit, the call gets no overlay, though the
						// server request above was still sent.
						AppLogger.w(TAG, "!!! Wic is disabled in ScreenConfig !!!");
					}
				}
			}
		}
	}

	/**
	 * Starts the post-call screen for an answered outgoing call through BannerLoadingService with
	 * where2go 3. With a stored contact search it starts at once; without one a thread waits for
	 * the server search, so the caller returns without blocking.
	 */
	private void startOutgoingCallActivity()
	{
		Intent intent = new Intent(context, BannerLoadingService.class);
		AppLogger.d(TAG, "where2go = 3");
		intent.putExtra("where2go", 3);
		intent.putExtra("missedCall", false);
		// The HH:mm of the stored start time, which for an outgoing call was set at OFFHOOK.
		intent.putExtra("time", new SimpleDateFormat("HH:mm", Locale.getDefault()).format(Long
				.valueOf(phoneState.getTimeWhenCallWasInitiated())));
		intent.putExtra("outgoing", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
				| Intent.FLAG_FROM_BACKGROUND);

		AppLogger.d(TAG, "contactSearch from Config (SharedPreferences): " + settings.getSearchHolder().getContactSearch());
		// No contact search means the screen depends on the server result, so the decision is
		// deferred to a waiting thread.
		if (settings.getSearchHolder().getContactSearch() == null)
		{
			new Thread("startActivityAfterSuccessfulOutgoingCall")
			{
				@Override
				public void run()
				{
					// Registering lets the handler of the next call interrupt this waiter.
					receiverThreads.add(this);
					AppLogger.d("ReceiverThread", receiverThreads.size() + " running threads after successful outgoing call.");
					AppLogger.d(TAG, "Lock count startActivityAfterSuccessfulOutgoingCall: " + threadLock.getHoldCount());
					// wait() needs the threadLock monitor; it releases the monitor while waiting,
					// and the flag is checked again after each wake-up.
					synchronized (threadLock)
					{
						AppLogger.d(TAG, "Lock held by startActivityAfterSuccessfulOutgoingCall: " + threadLock.isHeldByCurrentThread());
						// Leaves once no request is outstanding or the thread was interrupted; a
						// thread started after the request ended does not wait at all.
						while (searchRequestActive && !isInterrupted())
						{
							try
							{
								AppLogger.d("ReceiverThread", "Thread " + getName() + " waiting after successful outgoing call");
								threadLock.wait();
							} catch (InterruptedException e)
							{
								// wait() clears the interrupt status when it throws, so
								// interrupt() sets it again and isInterrupted() then ends the
								// loop.
								interrupt();
								e.printStackTrace();
							}
						}
						AppLogger.d("ReceiverThread", "Thread " + getName() + " released after successful incoming call");
						Search serverSearch = settings.getSearchHolder().getServerSearch();
						AppLogger.d("ReceiverThread", "serverSearch=" + serverSearch);

						// The screen starts only for a server result with ret code 0 while the
						// phone is still idle; a new call that began during the wait leaves the
						// state non-idle and suppresses it.
						if (serverSearch != null && serverSearch.getRetCode().intValue() == 0
								&& phoneState.getState() == TelephonyManager.CALL_STATE_IDLE)
						{
							intent.putExtra("search", serverSearch);
							Item item = Search.getItem(serverSearch);
							if (Search.hasItems(serverSearch))
							{
								intent.putExtra("isBusiness", item.getIsBusiness());
							} else
							{
								intent.putExtra("isBusiness", false);
							}

							// Server results are sent with isInContacts false, contact results
							// further down with true.
							intent.putExtra("isInContacts", false);
							context.startService(intent);
							AppLogger.d("ReceiverThread", "starting activity after successful outgoing call");
						} else if (serverSearch == null)
						{
							AppLogger.w("ReceiverThread", "Search was null on successful outgoing call " + getName());
						} else
						{
							AppLogger.w("ReceiverThread", "Activity will not start as the Phone State is not IDLE or the ret code is not OK!! Server returned code: " + serverSearch.getRetCode());
						}
					}
					// Removed on every path once the monitor is released, including the suppressed
					// cases.
					receiverThreads.remove(this);
					AppLogger.d("ReceiverThread", receiverThreads.size() + " threads running after successfull outgoing call.");
				}
			}.start();
		} else
		{
			// A contact search needs no waiting; its first item decides isBusiness, and false is
			// sent when it has none.
			Search contactSearch = settings.getSearchHolder().getContactSearch();
			AppLogger.d(TAG, "contactSearch=" + contactSearch);
			intent.putExtra("search", contactSearch);
			Item item = Search.getItem(contactSearch);
			if (Search.hasItems(contactSearch))
			{
				intent.putExtra("isBusiness", item.getIsBusiness());
			} else
			{
				intent.putExtra("isBusiness", false);
			}

			intent.putExtra("isInContacts", true);
			// Checked once, without waiting; if another call is already under way no screen is
			// started.
			if (phoneState.getState() == TelephonyManager.CALL_STATE_IDLE)
			{
				context.startService(intent);
				AppLogger.d(TAG, "starting activity after successfull outgoing call");
			} else
			{
				AppLogger.w(TAG, "Activity will not start as the Phone State is not IDLE! ");
			}

		}
	}

	/**
	 * Counterpart of startOutgoingCallActivity for an answered incoming call, with where2go 2 and
	 * outgoing false.
	 */
	private void startIncomingCallActivity()
	{
		AppLogger.d(TAG, "mSavedNumber: " + savedNumber);
		String number = phoneState.getPhoneNumber();
		AppLogger.d(TAG, "PhoneState.phoneNumber: " + number);
		// A null or empty number, as left by the hidden-caller and block-list checks while
		// ringing, stops everything before an intent is built.
		if (number == null || number.isEmpty())
		{
			AppLogger.d(TAG, "mSavedNumber is null - hidden number. Don't display anything!");
		} else
		{
			Intent intent = new Intent(context, BannerLoadingService.class);
			AppLogger.d(TAG, "where2go = 2");
			intent.putExtra("where2go", 2);
			intent.putExtra("missedCall", false);
			// The stored start time for an answered incoming call is the moment of pickup, set at
			// OFFHOOK.
			intent.putExtra("time", new SimpleDateFormat("HH:mm", Locale.getDefault()).format(Long
					.valueOf(phoneState.getTimeWhenCallWasInitiated())));
			intent.putExtra("outgoing", false);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
					| Intent.FLAG_FROM_BACKGROUND);

			AppLogger.d(TAG, "contactSearch from Config (SharedPreferences): " + settings.getSearchHolder().getContactSearch());
			// Same split as the outgoing case: without a contact search a thread waits for the
			// server result.
			if (settings.getSearchHolder().getContactSearch() == null)
			{
				new Thread("startActivityAfterSuccessfulIncomingCall")
				{
					@Override
					public void run()
					{
						receiverThreads.add(this);
						AppLogger.d("ReceiverThread", receiverThreads.size() + " running threads after successfull incoming call.");
						AppLogger.d(TAG, "Lock count startActivityAfterSuccessfulIncomingCall: " + threadLock.getHoldCount());
						synchronized (threadLock)
						{
							AppLogger.d(TAG, "Lock held by startActivityAfterSuccessfulIncomingCall: " + threadLock.isHeldByCurrentThread());
							while (searchRequestActive && !isInterrupted())
							{
								try
								{
									AppLogger.d("ReceiverThread", "Thread " + getName() + " waiting after successfull incoming call");
									threadLock.wait();
								} catch (InterruptedException e)
								{
									interrupt();
									e.printStackTrace();
								}
							}
							AppLogger.d("ReceiverThread", "Thread " + getName() + " released after successfull incoming call");
							Search serverSearch = settings.getSearchHolder().getServerSearch();
							AppLogger.d("ReceiverThread", "serverSearch=" + serverSearch);

							// Requires ret code 0 and a phone that is still idle when the wait
							// ends.
							if (serverSearch != null && serverSearch.getRetCode().intValue() == 0
									&& phoneState.getState() == TelephonyManager.CALL_STATE_IDLE)
							{
								intent.putExtra("search", serverSearch);
								Item item = Search.getItem(serverSearch);
								if (Search.hasItems(serverSearch))
								{
									intent.putExtra("isBusiness", item.getIsBusiness());
								} else
								{
									intent.putExtra("isBusiness", false);
								}

								intent.putExtra("isInContacts", false);
								context.startService(intent);
								AppLogger.d("ReceiverThread", "starting activity after successfull incoming call");
							} else if (serverSearch == null)
							{
								AppLogger.w("ReceiverThread", "Search was null on successful incoming call " + getName());
							} else
							{
								AppLogger.w("ReceiverThread", "Activity will not start as the Phone State is not IDLE or the ret code is not OK! Server returned code: " + serverSearch.getRetCode());
							}
						}
						// The thread leaves receiverThreads whether or not the screen started.
						receiverThreads.remove(this);
						AppLogger.d("ReceiverThread", receiverThreads.size() + " threads running after successfull incoming call.");

					}
				}.start();
			} else
			{
				// The contact search path starts immediately, with isInContacts true.
				Search contactSearch = settings.getSearchHolder().getContactSearch();
				AppLogger.d(TAG, "contactSearch=" + contactSearch);
				intent.putExtra("search", contactSearch);

				Item item = Search.getItem(contactSearch);
				if (Search.hasItems(contactSearch))
				{
					intent.putExtra("isBusiness", item.getIsBusiness());
				} else
				{
					intent.putExtra("isBusiness", false);
				}

				intent.putExtra("isInContacts", true);
				// No screen if a new call already moved the phone out of idle.
				if (phoneState.getState() == TelephonyManager.CALL_STATE_IDLE)
				{
					context.startService(intent);
					AppLogger.d(TAG, "starting activity after successfull incoming call");
				} else
				{
					AppLogger.w(TAG, "Activity will not start as the Phone State is not IDLE! ");
				}
			}
		}
	}

	/**
	 * Chooses between an immediate screen built from the stored contact search and a server
	 * request followed by a MissedCallThread that waits for its result.
	 */
	private void startMissedCallActivity()
	{
		Search contactSearch = settings.getSearchHolder().getContactSearch();
		// Without a contact search a server request is sent, and the thread gets isInContacts
		// false, so it has no fallback when the server result is unusable.
		if (contactSearch == null)
		{
			// no local search

			// server request
			createSearch(true, phoneState.getPhoneNumber());
			// wait for search and start activity depending on ret code
			MissedCallThread missedCallThread = new MissedCallThread(false);
			missedCallThread.start();

		} else
		{
			// local search
			if (phoneState.isIncoming())
			{
				// Only incoming calls reach this branch, so the where2go and outgoing expressions
				// here evaluate to 2 and false.
				AppLogger.d(TAG, "contactSearch=" + contactSearch);
				Intent intent = new Intent(context, BannerLoadingService.class);
				AppLogger.d(TAG, "where2go = " + ((phoneState.isIncoming()) ? 2 : 3));
				intent.putExtra("where2go", (!phoneState.isIncoming()) ? 3 : 2);
				intent.putExtra("missedCall", true);
				intent.putExtra("time", new SimpleDateFormat("HH:mm", Locale.getDefault())
						.format(Long.valueOf(phoneState.getTimeWhenCallWasInitiated())));
				intent.putExtra("outgoing", (!phoneState.isIncoming()));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
						| Intent.FLAG_FROM_BACKGROUND);
				intent.putExtra("search", contactSearch);

				Item item = Search.getItem(contactSearch);

				if (Search.hasItems(contactSearch))
				{
					intent.putExtra("isBusiness", item.getIsBusiness());
				} else
				{
					intent.putExtra("isBusiness", false);
				}
				intent.putExtra("isInContacts", true);
				// The contact screen starts only while the phone is idle, with no retry.
				if (phoneState.getState() == TelephonyManager.CALL_STATE_IDLE)
				{
					context.startService(intent);
					AppLogger.d(TAG, "starting activity");
				} else
				{
					AppLogger.w(TAG, "Activity will not start as the Phone State is not IDLE! ");
				}

			} else
			{

				// server request
				createSearch(true, phoneState.getPhoneNumber());
				// wait for search and start activity depending on ret code
				MissedCallThread missedCallThread = new MissedCallThread(true);
				// An unanswered outgoing call to a contact still asks the server; isInContacts
				// true makes the thread fall back to the contact search if the server result is
				// unusable.
				missedCallThread.start();

			}
		}
	}

	/**
	 * Handles starting a request to the server and making sure we don't spam it
	 */
	private void createSearch(boolean isAb, String number)
	{
		// A stored server search or a request already in flight suppresses the broadcast, so
		// repeated calls send at most one request while the flag stays set.
		if (settings.getSearchHolder().getServerSearch() != null || searchRequestActive)
		{

		} else
		{
			Intent i = new Intent();
			AppLogger.d(TAG, "Lock hasQueuedThreads createSearch 1: " + threadLock.hasQueuedThreads());
			// The flag is raised before the broadcast so waiter threads started right after this
			// call block on threadLock instead of reading an empty result.
			searchRequestActive = true;
			AppLogger.d(TAG, "Lock hasQueuedThreads createSearch 2: " + threadLock.hasQueuedThreads());

			AppLogger.d(TAG, "its connected direct send the search!");
			i.putExtra("phone", number);
			i.putExtra("isAb", isAb);
			i.setAction("com.calldorado.android.intent.SEARCH");
			// The package restriction keeps the SEARCH broadcast inside this app.
			i.setPackage(context.getPackageName());
			context.sendBroadcast(i);
		}
	}

	/**
	 * Waits for the outstanding server search and then fills the WIC overlay with its result, or
	 * with a fallback message.
	 */
	final class ServerSearchThread extends Thread
	{
		public ServerSearchThread()
		{
			super("ShowServerSearchOnWIC");
		}

		/**
		 * Also removes the thread from the running receiver threads.
		 */
		@Override
		public void interrupt()
		{
			super.interrupt();
			if (this != null)
			{
				AppLogger.d("ReceiverThread", this.getName() + " interrupting on WIC");
				receiverThreads.remove(this);
				AppLogger.d("ReceiverThread", receiverThreads.size() + " running threads while on WIC.");
			} else
			{
				AppLogger.e("ReceiverThread", "Couldn't interrupt thread since it's null!");
			}

		}

		@Override
		public void run()
		{
			// Added to receiverThreads so a later call can interrupt this waiter.
			receiverThreads.add(this);
			AppLogger.d("ReceiverThread", receiverThreads.size() + " running threads.");
			AppLogger.d(TAG, "Lock count ShowServerSearchOnWIC: " + threadLock.getHoldCount());
			synchronized (threadLock)
			{
				AppLogger.d(TAG, "Lock held by ShowServerSearchOnWIC: " + threadLock.isHeldByCurrentThread());
				// Leaves when no request is outstanding or the thread was interrupted.
				while (searchRequestActive && !isInterrupted())
				{
					try
					{
						AppLogger.d("ReceiverThread", "Thread " + getName() + " waiting on WIC");
						threadLock.wait();
					} catch (InterruptedException e)
					{
						// Calls the override above, which both restores the interrupt status and
						// removes the thread from receiverThreads.
						interrupt();
						e.printStackTrace();
					}
				}
				AppLogger.d("ReceiverThread", "Thread " + getName() + " released on WIC");
				// Read after the wait whether it ended normally or by interrupt, so an interrupted
				// thread still updates the WIC.
				final Search serverSearch = settings.getSearchHolder().getServerSearch();
				if (serverSearch != null)
				{
					// WIC calls are posted to the main looper so the controller is driven from the
					// main thread rather than this worker.
					new Handler(context.getMainLooper()).post(new Runnable()
					{
						@Override
						public void run()
						{
							Item item = Search.getItem(serverSearch);
							// A search with no item shows the unknown-name text with the current
							// number instead of an empty result.
							if (item == null)
							{
								wicController.showMessage(LocalizedStrings.getInstance()
										.unknownName, phoneState.getPhoneNumber());
							} else
							{
								wicController.showSearch(serverSearch);
							}
							// show wic
							wicController.show();
							wicController.resume();
						}
					});
				} else
				{
					// A null search, whether the request gave nothing or the wait was interrupted,
					// shows the poor-coverage message.
					AppLogger.w("ReceiverThread", "Search was null in WIC " + getName());
					new Handler(context.getMainLooper()).post(new Runnable()
					{
						@Override
						public void run()
						{
							wicController.showMessage(LocalizedStrings.getInstance()
									.noResultPoorCoverage);
						}
					});
				}
			}
			// Removed again at the end; an interrupted thread already removed itself in
			// interrupt().
			receiverThreads.remove(this);
			AppLogger.d("ReceiverThread", receiverThreads.size() + " running threads while on WIC.");
		}
	}

	/**
	 * Waits for the server search after an unanswered call and then starts the missed-call screen
	 * with the best search available.
	 */
	final class MissedCallThread extends Thread
	{
		/**
		 * True only for an outgoing call whose number has a stored contact search; it enables the
		 * contact-search fallback and is sent as the isInContacts extra.
		 */
		private final boolean isInContacts;

		public MissedCallThread(boolean isInContacts)
		{
			super("StartThreadAfterMissedCall");
			this.isInContacts = isInContacts;
		}

		/**
		 * Also removes the thread from the running receiver threads.
		 */
		@Override
		public void interrupt()
		{
			super.interrupt();
			if (this != null)
			{
				AppLogger.d("ReceiverThread", this.getName() + " interrupting - after waiting thread.");
				receiverThreads.remove(this);
				AppLogger.d("ReceiverThread", receiverThreads.size() + " running threads while on missed call.");
			} else
			{
				AppLogger.e("ReceiverThread", "Couldn't interrupt thread since it's null!");
			}
		}

		@Override
		public void run()
		{
			// Registered before waiting so a new call can interrupt it; the loop only logs the
			// registered names.
			receiverThreads.add(this);
			for (Thread thread : receiverThreads)
			{
				AppLogger.d("ReceiverThread", thread.getName() + " running while on missed call.");
			}
			AppLogger.d(TAG, "Lock count StartThreadAfterMissedCall: " + threadLock.getHoldCount());
			synchronized (threadLock)
			{
				AppLogger.d(TAG, "Lock held by StartThreadAfterMissedCall: " + threadLock.isHeldByCurrentThread());
				while (searchRequestActive && !isInterrupted())
				{
					try
					{
						AppLogger.d("ReceiverThread", this.getName() + " waiting on missed call");
						threadLock.wait();
					} catch (InterruptedException e)
					{
						interrupt();
						AppLogger.d("ReceiverThread", "Thread " + getName() + " exception");
						e.printStackTrace();
					}
				}
				AppLogger.d("ReceiverThread", getName() + " released on missed call");

				final Search serverSearch = settings.getSearchHolder().getServerSearch();

				// A usable server result needs ret code 0 and an idle phone; otherwise the contact
				// search is used when isInContacts is set, and that fallback does not check the
				// phone state.
				if (serverSearch != null && serverSearch.getRetCode().intValue() == 0
						&& phoneState.getState() == TelephonyManager.CALL_STATE_IDLE)
				{
					AppLogger.d("ReceiverThread", "serverSearch on missed call:" + serverSearch);
					startActivityForSearch(serverSearch);
				} else if (isInContacts)
				{
					AppLogger.d("ReceiverThread", "contactSearch on missed call:" + settings.getSearchHolder().getContactSearch());
					AppLogger.d("ReceiverThread", "serverSearch on missed call:" + serverSearch);
					startActivityForSearch(settings.getSearchHolder().getContactSearch());
				} else if (serverSearch == null)
				{
					AppLogger.w("ReceiverThread", "Search was null on missed call " + getName());
				} else
				{
					AppLogger.w("ReceiverThread", "Activity will not start as the Phone State is not IDLE or ret code is not OK! Server returned code: " + serverSearch.getRetCode());
				}

			}
			receiverThreads.remove(this);
			for (Thread thread : receiverThreads)
			{
				AppLogger.d("ReceiverThread", thread.getName() + " running while on missed call.");
			}
		}


		/**
		 * Builds and starts the missed-call screen, taking where2go and outgoing from the call
		 * direction: 2 and false for incoming, 3 and true for outgoing.
		 */
		private void startActivityForSearch(final Search serverSearch)
		{
			// An empty number or a null search stops here without starting anything; the number is
			// read without a null check.
			if (phoneState.getPhoneNumber().isEmpty() || serverSearch == null)
			{
				AppLogger.w(TAG, "Something went wrong! phoneState.getPhoneNumber(): " + phoneState.getPhoneNumber() + ", search: " + serverSearch);
				return;
			} else
			{
				Intent intent = new Intent(context, BannerLoadingService.class);
				AppLogger.d(TAG, "where2go = " + ((phoneState.isIncoming()) ? 2 : 3));
				intent.putExtra("where2go", (!phoneState.isIncoming()) ? 3 : 2);
				intent.putExtra("missedCall", true);
				intent.putExtra("time", new SimpleDateFormat("HH:mm", Locale.getDefault())
						.format(Long.valueOf(phoneState.getTimeWhenCallWasInitiated())));
				intent.putExtra("outgoing", (!phoneState.isIncoming()));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
						| Intent.FLAG_FROM_BACKGROUND);
				// Example: with a stored contact search and three server items whose first is a
				// business, the server result is sent; with a single server item the contact
				// search wins.
				Item item;
				// The contact search is preferred over the server result when the server returned
				// no item or a first item that is not a business, or exactly one item.
				if ((settings.getSearchHolder().getContactSearch() != null && (!Search.hasItems(serverSearch) || !Search.getItem(serverSearch).getIsBusiness()))
						|| (settings.getSearchHolder().getContactSearch() != null && (serverSearch.getItems().size() == 1)))
				{
					// The contact search is always sent as non-business, whatever its item says.
					intent.putExtra("isBusiness", false);
					intent.putExtra("search", settings.getSearchHolder().getContactSearch());
				} else
				{
					item = Search.getItem(serverSearch);
					// isBusiness comes from the first server item and falls back to false when
					// there is none.
					if (item != null && Search.hasItems(serverSearch))
					{
						intent.putExtra("isBusiness", item.getIsBusiness());
					} else
					{
						intent.putExtra("isBusiness", false);
					}
					intent.putExtra("search", serverSearch);
				}
				// Sent as given by startMissedCallActivity, even when the server result was chosen
				// above.
				intent.putExtra("isInContacts", isInContacts);
				context.startService(intent);
				AppLogger.d("ReceiverThread", "starting activity");
			}

		}
	}
}
