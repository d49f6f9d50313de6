/*
 * Supplies Filipino (Tagalog) text for caller-ID screens and settings by assigning every inherited
 * field of LocalizedStrings.StringsBase inside the constructor, so the strings are ready as soon
 * as an instance exists.
 */
package app.blocklist;

/**
 * The constructor is protected, so instances can only be made from this package or a subclass. Any
 * field left unassigned here keeps whatever LocalizedStrings.StringsBase gives it.
 */
public final class CallerIdStrings extends LocalizedStrings.StringsBase {

    protected CallerIdStrings() {
        noResultPoorCoverage = "Walang mga resulta dahil sa mahinang coverage ng network."; //No result due to poor network coverage
        privateNumber = "Pribadong numero..."; //Private Number...
        searching = "Naghahanap..."; //Searching...
        callCompleted = "Nakumpleto ang tawag"; //Call Completed
        noAnswer = "Walang sagot"; //No answer
        other = "Iba pa"; //Other
        redial = "Tumawag muli"; //Call Again
        callNow = "Tumawag ngayon!";
        save = "I-save"; //Save
        // The ##1 token is carried over unchanged from the English text beside it and must stay
        // intact through any rewording.
        missedCallAt = "Hindi nasagot na tawag noong: ##1"; //Missed Call at: ##1
        contactSaved = "Na-save ang contact"; //Contact saved
        newContact = "Bagong Contact"; //New Contact
        send = "Ipadala"; //Send
        foundIn = "Nakita sa"; //Found on
        foundInContacts = "Nakita sa mga contact";
        writeReviewOptional = "Magsulat ng review (opsyonal)";
        ratingSent = "Ipinadala ang rating";
        rateCompany = "I-rate ang kumpanyang ito";
        settings = "mga setting";
        callerIdSettings = "Mga setting ng Caller ID";

        // These three labels each pair with a description field that follows. callEnded holds the
        // same text as callCompleted, and noAnswerLabel the same as noAnswer, so changing one
        // wording usually means changing its twin.
        missedCall = "Hindi nasagot na tawag"; 									//Missed call
        missedCallDescription = "Caller ID pagkatapos nang hindi nasagot na tawag na may opsyon na i-save ang numero o tumawag muli.";
        callEnded = "Nakumpleto ang tawag";											//Call completed
        completedCallDescription = "Caller ID pagkatapos makumpleto ang tawag na may opsyon na i-save ang numero o tumawag muli.";
        noAnswerLabel = "Walang sagot";													//No answer
        unansweredCallDescription = "Caller ID pagkatapos na hindi nasagot na tawag na may ospyon na i-save ang numero o tumawag muli.";

        // Strings for the real-time caller ID option and the placement choice, whose options are
        // top, center and bottom.
        realTimeCallerId = "Real-time na caller ID";
        realTimeCallerIdDescription = "Kilalanin ang mga tumatawag - kahit ang mga wala sa iyong listahan ng contact.";
        extras = "Mga Dagdag";
        showCallerIdForContacts = "Ipakita ang caller ID para sa mga contact na nasa phonebook";
        realTimeCallerIdPosition = "Paglalagay ng real-time na caller ID";
        placement = "Paglalagay";
        top = "Itaas";
        center = "Gitna";
        bottom = "Ibaba";
        about = "Tungkol dito";
        readTermsAndPrivacy = "Basahin ang mga Tuntunin sa Paggamit at Pagkapribado";
        version = "Bersyon";
        currentScreen = "Kasalukuyang screen";
        changesTakeEffect = "Magkakaroon ng bisa ang mga pagbabago sa loob ng ilang minuto";
        pleaseNote = "Mangyaring tandaan";
        // This notice states a rule the settings screen shows to the user: real-time caller ID
        // needs at least one other caller-ID feature switched on.
        realTimeCallerIdRequirement = "Ang Real-time na caller ID ay maaari lamang maging aktibo sa hindi bababa sa isang iba pang naka-activate na tampok na caller ID.";
        freeCallerId = "Libreng Caller ID";                          //Free Caller ID
        // The text begins with a lowercase verb and no subject. The \n\n sequences split it into
        // paragraphs, and its last paragraph repeats the readTermsAndPrivacy wording.
        freeCallerIdDescription = "ay mayroon na ngayong libreng caller ID. Kikilalanin nito ang mga tumatawag para sa iyo - kahit ang mga wala sa iyong listahan ng contact. Lalabas ang Caller ID bilang pop-up pagkatapos ng mga tawag at ganap mo itong maaayos ayon sa iyong mga kagustuhan.\n\nPaganahin/huwag paganahin ang caller ID sa anumang oras sa mga setting.\n\nBasahin ang mga Tuntunin sa Paggamit at Pagkapribado";
        // Holds the same text as settings but is a separate field, so the two can be changed
        // independently.
        settingsAlt = "mga setting";
        // The first paragraph matches freeCallerIdDescription word for word, so edits to that
        // paragraph belong in both fields. The later paragraphs replace the settings hint with
        // EULA and privacy-policy consent text.
        freeCallerIdDescriptionEula = "ay mayroon na ngayong libreng caller ID. Kikilalanin nito ang mga tumatawag para sa iyo - kahit ang mga wala sa iyong listahan ng contact. Lalabas ang Caller ID bilang pop-up pagkatapos ng mga tawag at ganap mo itong maaayos ayon sa iyong mga kagustuhan.\n\nSa paggamit ng serbisyong ito, sumasang-ayon ka sa EULA at Patakaran sa Pagkapribado (kasama ang impormasyon tungkol sa cookies).\n\nKung hindi ka sumasang-ayon, paki-disable ang Caller ID sa mga setting.";

        goToApp = "Pumunta sa app";
    }
}
