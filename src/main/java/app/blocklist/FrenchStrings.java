/*
 * Supplies the French text for the caller-ID screens and their settings. The constructor assigns
 * French strings to fields inherited from LocalizedStrings.StringsBase, and views such as
 * CallItemView read them through LocalizedStrings.getInstance().
 */
package app.blocklist;

/**
 * Final with a protected constructor, so instances can only be created from this package.
 */
public final class FrenchStrings extends LocalizedStrings.StringsBase {
    protected FrenchStrings() {
        this.noResultPoorCoverage = "Aucun résultat n'a été trouvé du fait de la faible couverture réseau.";
        this.privateNumber = "Numéro privé...";
        this.searching = "Recherche...";
        // callCompleted and callEnded hold the same text, and so do noAnswer and noAnswerLabel;
        // changing one of a pair does not change the other.
        this.callCompleted = "Appel terminé";
        this.noAnswer = "Pas de réponse";
        this.other = "Autre";
        this.redial = "Recomposer";
        this.callNow = "Appeler maintenant\u00a0!";
        this.save = "Enregistrer";
        // The ##1 token is kept as written; any value put in its place is supplied where
        // missedCallAt is used.
        this.missedCallAt = "Appel manqué à\u00a0: ##1";
        this.contactSaved = "Contact enregistré";
        this.newContact = "Nouveau contact";
        this.send = "Envoyer";
        this.foundIn = "Trouvé dans";
        this.foundInContacts = "Trouvé dans contacts";
        this.writeReviewOptional = "Écrire un avis (optionnel)";
        this.ratingSent = "Note envoyée";
        this.rateCompany = "Noter cette société";
        this.settings = "paramètres";
        this.callerIdSettings = "Paramètres d'ID de l'appelant";
        this.missedCall = "Appel manqué";
        this.missedCallDescription = "ID de l'appelant après un appel manqué avec l'option d'enregistrer le numéro ou de rappeler.";
        this.callEnded = "Appel terminé";
        this.completedCallDescription = "ID de l'appelant après un appel terminé avec l'option d'enregistrer le numéro ou de rappeler.";
        this.noAnswerLabel = "Pas de réponse";
        this.unansweredCallDescription = "ID de l'appelant après un appel non pris avec l'option d'enregistrer le numéro ou de rappeler.";
        this.realTimeCallerId = "ID de l'appelant en temps réel";
        this.realTimeCallerIdDescription = "Identifie les appelants, même ceux n'étant pas dans votre liste de contacts.";
        this.extras = "Extras";
        this.showCallerIdForContacts = "Afficher l'ID de l'appelant pour les contacts du répertoire du téléphone";
        this.realTimeCallerIdPosition = "Position de l'ID de l'appelant en temps réel";
        this.placement = "Placement";
        this.top = "En haut";
        this.center = "Au centre";
        this.bottom = "En bas";
        this.about = "À propos";
        this.readTermsAndPrivacy = "Lire les Conditions d'Utilisation et de Confidentialité";
        this.version = "Version";
        this.currentScreen = "Écran actuel";
        this.changesTakeEffect = "Les changements seront pris en compte dans quelques minutes";
        this.pleaseNote = "Veuillez garder à l'esprit que";
        // Shown with pleaseNote as its lead-in, which ends without punctuation so that this
        // sentence can follow it.
        this.realTimeCallerIdRequirement = "L'ID de l'appelant en temps réel peut seulement être actif avec au moins une autre fonction d'ID de l'appelant d'activée.";
        this.freeCallerId = "ID de l'appelant gratuit";
        // This text and freeCallerIdDescriptionEula start mid-sentence, so the caller must put a
        // name in front of them. They share the same opening lines and differ only in the closing
        // paragraphs.
        this.freeCallerIdDescription = "dispose désormais de l'ID de l'appelant gratuit. Il identifiera les appelants pour vous, même ceux qui ne sont pas dans votre liste de contacts. L'ID de l'appelant s'affichera sous forme de pop-up après les appels et vous pourrez l'ajuster complètement selon vos préférences.\n\nVous pouvez activer/désactiver l'ID de l'appelant dans les paramètres à tout moment.\n\nLire les Conditions d'Utilisation et de Confidentialité";
        this.settingsAlt = "paramètres";
        this.freeCallerIdDescriptionEula = "dispose désormais de l'ID de l'appelant gratuit. Il identifiera les appelants pour vous, même ceux qui ne sont pas dans votre liste de contacts. L'ID de l'appelant s'affichera sous forme de pop-up après les appels et vous pourrez l'ajuster complètement selon vos préférences.\n\nEn utilisant cette appli, vous acceptez les Conditions Générales d'Utilisation et la Politique de Confidentialité (qui comprend des informations sur les cookies).\n\nSi vous ne les acceptez pas, veuillez désactiver Called ID dans les paramètres";
        this.goToApp = "Lancer l'app";
    }
}
