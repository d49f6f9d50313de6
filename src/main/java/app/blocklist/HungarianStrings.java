/*
 * Supplies the Hungarian text for each user-facing message by assigning the string fields
 * inherited from LocalizedStrings.StringsBase. All the work happens in the constructor, so a new
 * instance already has every string set. The texts cover call outcomes, contact saving, rating,
 * caller ID settings and the caller ID introduction. The field set matches the Romanian class, so
 * the two languages can replace each other field for field.
 */
package app.blocklist;

/**
 * Strings for hungarian.
 */
public final class HungarianStrings extends LocalizedStrings.StringsBase {
    /**
     * Protected on a final class, so only code in this package can create it. Any field of the
     * base class that is not assigned here keeps whatever value StringsBase gives it.
     */
    protected HungarianStrings() {
        noResultPoorCoverage = "Nincs eredmény a\u00a0gyenge hálózati lefedettség miatt.";
        privateNumber = "Személyes szám...";
        searching = "Keresés...";
        callCompleted = "Hívás befejeződött";
        noAnswer = "Nincs válasz";
        other = "Egyéb";
        redial = "Újratárcsázás";
        callNow = "Hívás most!";
        save = "Mentés";
        // The ##1 marker stays exactly as in the other languages, so whatever fills it in finds
        // the same token in every translation.
        missedCallAt = "Nem fogadott hívás: ##1";
        contactSaved = "A kapcsolat mentve";
        newContact = "Új kapcsolat";
        send = "Küldés";
        foundIn = "Megtaláltam itt";
        foundInContacts = "Megtaláltam a\u00a0kapcsolatok között";
        writeReviewOptional = "Írjon értékelést (választható)";
        ratingSent = "Minősítés elküldve";
        rateCompany = "Értékelje a céget";
        settings = "beállítások";
        callerIdSettings = "Hívóazonosító-beállítások";
        missedCall = "Nem fogadott hívás";
        missedCallDescription = "Hívóazonosító, a nem fogadott hívás utáni mentés vagy visszahívás lehetőségével.";
        callEnded = "Sikeres hívás";
        completedCallDescription = "Hívóazonosító, a sikeres hívás utáni mentés vagy visszahívás lehetőségével.";
        // Has the same text as noAnswer but is a separate field, so each place that uses it can be
        // translated on its own.
        noAnswerLabel = "Nincs válasz";
        unansweredCallDescription = "Hívóazonosító, a nem fogadott hívás utáni mentés vagy visszahívás lehetőségével.";
        realTimeCallerId = "Valós idejű hívóazonosító";
        realTimeCallerIdDescription = "Hívók azonosítása – még a partnerlistán nem szereplőké is.";
        extras = "Extrák";
        showCallerIdForContacts = "A telefonkönyvben lévő kapcsolatok hívóazonosítójának megjelenítése";
        realTimeCallerIdPosition = "Valós idejű hívóazonosító elhelyezése";
        placement = "Elhelyezés";
        top = "Fent";
        center = "Középen";
        bottom = "Lent";
        about = "Infó";
        readTermsAndPrivacy = "Olvassa el a használati és adatvédelmi feltételeket";
        version = "Verziószám";
        currentScreen = "Aktuális képernyő";
        changesTakeEffect = "A változások néhány percen belül lépnek érvénybe";
        pleaseNote = "Megjegyzés";
        realTimeCallerIdRequirement = "A valós idejű hívóazonosító csak legalább egy másik aktivált hívóazonosító funkcióval együtt lehet aktív.";
        freeCallerId = "Ingyenes hívóazonosító";
        // Starts in lowercase with no subject, so it reads only as the continuation of something
        // placed before it. The \n\n sequences split it into three paragraphs, and the last one
        // repeats readTermsAndPrivacy.
        freeCallerIdDescription = "most ingyenes hívóazonosítót tartalmaz. A funkció azonosítja a hívókat – még a partnerlistán nem szereplőket is. A Hívóazonosító előugró ablak formájában jelenik meg a hívást követően, és teljesen az igényeire alakíthatja.\n\nA beállításokban bármikor engedélyezheti/letiltja a hívóazonosítót.\n\nOlvassa el a használati és adatvédelmi feltételeket";
        // Holds the same word as settings, in lowercase as well.
        settingsAlt = "beállítások";
        // Has the same opening as freeCallerIdDescription. The closing paragraph is replaced by
        // EULA and privacy consent text and a note on switching caller ID off.
        freeCallerIdDescriptionEula = "most ingyenes hívóazonosítót tartalmaz. A funkció azonosítja a hívókat – még a partnerlistán nem szereplőket is. A Hívóazonosító előugró ablak formájában jelenik meg a hívást követően, és teljesen az igényeire alakíthatja.\n\nA szolgáltatás használatával elfogadja a Végfelhasználói licencszerződés (EULA) feltételeit és az Adatvédelmi irányelveket (információkat tartalmaz a cookie-használatról).\n\nHa nem ért velük egyet, kérjük, kapcsolja ki a hívóazonosítót a beállításokban.";
        goToApp = "Az alkalmazáshoz";
    }
}
