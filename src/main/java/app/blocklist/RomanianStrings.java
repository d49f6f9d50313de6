/*
 * Supplies the Romanian text for each user-facing message by assigning the string fields inherited
 * from LocalizedStrings.StringsBase. The constructor does all the work, so an instance has every
 * string set as soon as it exists. The fields line up one for one with the Hungarian class, so
 * either object can be used wherever a StringsBase is expected.
 */
package app.blocklist;

/**
 * Strings for romanian.
 */
public final class RomanianStrings extends LocalizedStrings.StringsBase {
    /**
     * Only code in this package can create an instance, because the constructor is protected and
     * the class is final.
     */
    protected RomanianStrings() {
        noResultPoorCoverage = "Nu s-a obţinut niciun rezultat din cauza acoperirii precare a reţelei.";
        privateNumber = "Număr privat...";
        searching = "Se caută...";
        callCompleted = "Apel finalizat";
        noAnswer = "Niciun răspuns";
        other = "Altul";
        redial = "Reapelare";
        callNow = "Apelaţi acum!";
        save = "Salvare";
        // The ##1 marker is kept exactly as in the other translations, so a substitution that
        // looks for it still works for Romanian.
        missedCallAt = "Apel ratat la: ##1";
        contactSaved = "Contact salvat";
        newContact = "Contact nou";
        send = "Trimitere";
        foundIn = "Găsit în";
        foundInContacts = "Găsit în contacte";
        writeReviewOptional = "Scrieţi o recenzie (opţional)";
        ratingSent = "Evaluare trimisă";
        rateCompany = "Evaluaţi această companie";
        settings = "setări";
        callerIdSettings = "Setări ID apelant";
        missedCall = "Apel ratat";
        missedCallDescription = "ID apelant după un apel ratat cu opţiunea de salvare a numărului sau reapelare.";
        callEnded = "Apel încheiat";
        completedCallDescription = "ID apelant după un apel finalizat cu opţiunea de salvare a numărului sau reapelare.";
        // Has the same wording as noAnswer but stays a separate field, so the two uses can differ.
        noAnswerLabel = "Niciun răspuns";
        unansweredCallDescription = "ID apelant după un apel la care nu s-a răspuns cu opţiunea de salvare a numărului sau reapelare.";
        realTimeCallerId = "ID apelant în timp real";
        realTimeCallerIdDescription = "Identificați apelanții - chiar și cei care nu sunt în lista dvs. de contacte.";
        extras = "Opțiuni suplimentare";
        showCallerIdForContacts = "Afișare ID apelant pentru contactele din agendă";
        realTimeCallerIdPosition = "Plasarea ID-ului apelant în timp real";
        placement = "Pozi\u0163ie";
        top = "Sus";
        center = "Centru";
        bottom = "Jos";
        about = "Despre";
        readTermsAndPrivacy = "Citiți termenii de utilizare și confidențialitate";
        version = "Versiune";
        currentScreen = "Ecran curent";
        changesTakeEffect = "Modificările se vor produce în câteva minute";
        pleaseNote = "Vă rugăm să rețineți";
        realTimeCallerIdRequirement = "ID-ul apelant în timp real poate fi activ doar atunci când cel puțin o altă caracteristică ID apelant este activată.";
        freeCallerId = "ID apelant gratuit";
        // Starts in lowercase, mid-sentence, so it only reads correctly after a preceding word.
        // The \n\n breaks give three paragraphs, and the last one repeats readTermsAndPrivacy.
        freeCallerIdDescription = "are acum ID apelant gratuit. Va identifica apelanții pentru dvs. - chiar și pe cei care nu se află în lista dvs. de contacte. ID-ul apelant va apărea sub formă de pop-up după apeluri și îl puteți regla complet conform preferințelor.\n\nActivați/dezactivați ID-ul apelant din setări în orice moment.\n\nCitiți termenii de utilizare și confidențialitate";
        // Has the same text as settings.
        settingsAlt = "setări";
        // Has the same opening as freeCallerIdDescription. The final paragraphs are replaced by
        // EULA and privacy consent text and a pointer to switching caller ID off in settings.
        freeCallerIdDescriptionEula = "are acum ID apelant gratuit. Va identifica apelanții pentru dvs. - chiar și pe cei care nu se află în lista dvs. de contacte. ID-ul apelant va apărea sub formă de pop-up după apeluri și îl puteți regla complet conform preferințelor.\n\nUtilizând serviciul, sunteți de acord cu EULA și Politica de confidențialitate (include informații despre modulele cookie).\n\nDacă nu sunteți de acord, dezactivați ID apelant din setări.";
        goToApp = "Salt la aplicație";
    }
}
