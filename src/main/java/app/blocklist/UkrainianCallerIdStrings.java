/*
 * Supplies the Ukrainian text for the caller ID screens. Its constructor assigns literals to
 * string fields inherited from LocalizedStrings.StringsBase. It covers the same groups of fields
 * as the Turkish set, plus goToApp. Being final with a protected constructor, it can be created
 * only from code in the app.blocklist package.
 */
package app.blocklist;

public final class UkrainianCallerIdStrings extends LocalizedStrings.StringsBase {

    /**
     * Every field is set once, at construction, and a field left out keeps its StringsBase value.
     */
    protected UkrainianCallerIdStrings() {
        /* Results */
        noResultPoorCoverage      = "Не було жодних результатів через погане покриття мережі.";
        privateNumber                 = "Приватний номер…";
        searching                     = "Пошук…";
        callCompleted                 = "Виклик завершено";
        noAnswer                      = "Жодної відповіді";
        other                         = "Інше";
        redial                     = "Повторний виклик";
        callNow                       = "Подзвонити зараз!";
        save                          = "Зберегти";
        // The ##1 token keeps the same form as in the Turkish set, so it should be preserved when
        // the wording changes.
        missedCallAt           = "Пропущений виклик: ##1";
        contactSaved                  = "Контакт збережено";
        newContact                    = "Новий контакт";
        send                          = "Надіслати";
        // Here foundIn is a leading phrase, while the Turkish value is a trailing suffix. The two
        // texts therefore expect any added word on opposite sides.
        foundIn                       = "Знайдено у";
        foundInContacts               = "Знайдено у контактах";
        // Unlike the Turkish value, this text marks the review as optional.
        writeReviewOptional                  = "Написати відгук (необов'язково)";
        ratingSent                    = "Оцінку надіслано";
        rateCompany                   = "Оцінити цю компанію";
        settings                  = "налаштування";

        /* About */
        about                         = "Про програму";
        readTermsAndPrivacy                     = "Прочитайте Умови користування і конфіденційності";
        version                       = "Версія";
        currentScreen                 = "Поточний екран";
        changesTakeEffect            = "Зміни буде зроблено через кілька хвилин";
        pleaseNote                     = "Увага";
        // This keeps the term Caller ID in Latin letters, as do the caller ID labels and
        // descriptions below.
        realTimeCallerIdRequirement       = "Caller ID у реальному часу може бути активним, якщо активовано хоча б ще одну опцію caller ID.";

        /* Caller IDs */
        callerIdSettings              = "Налаштування Caller ID";
        missedCall                    = "Пропущений виклик";
        missedCallDescription         = "Caller ID після пропущеного виклику, з можливістю зберегти номер або передзвонити.";
        // This has the same text as callCompleted, just as noAnswerLabel matches noAnswer and
        // settingsAlt matches settings. The fields are independent, so each one must be edited
        // separately.
        callEnded                  = "Виклик завершено";
        completedCallDescription      = "Caller ID після завершеного виклику, з можливістю зберегти номер або передзвонити.";
        noAnswerLabel                 = "Жодної відповіді";
        unansweredCallDescription     = "Caller ID після виклику, на який не відповіли, з можливістю зберегти номер або передзвонити.";
        realTimeCallerId              = "Caller ID у реальному часу";
        realTimeCallerIdDescription               = "Дізнайтеся, хто Вам дзвонить, — навіть якщо його немає у списку контактів.";
        extras                        = "Додаткові опції";
        showCallerIdForContacts         = "Показати Caller ID контактів у телефонній книзі";
        realTimeCallerIdPosition      = "Розміщення Caller ID у реальному часу";
        // This holds only the first word of realTimeCallerIdPosition, without the feature name.
        placement                 = "Розміщення";
        top                           = "Нагорі";
        center                        = "По центру";
        bottom                        = "Унизу";

        /* EULA and free caller ID stuff */
        freeCallerId                  = "Безкоштовний Caller ID";
        // This begins in lowercase, so it continues text placed before it. The \n\n pairs split it
        // into three paragraphs, and the last one matches readTermsAndPrivacy.
        freeCallerIdDescription       = "тепер має безкоштовний Caller ID. За ним Ви можете визначити абонента — навіть якщо його немає у списку контактів. Caller ID буде відображатися у спливаючому вікні після дзвінків, і Ви можете повністю налаштувати його на свій розсуд.\n\nВключайте/виключайте Caller ID в налаштуваннях у будь-який час.\n\nПрочитайте Умови користування і конфіденційності";
        settingsAlt                      = "налаштування";
        // This shares its first paragraph with freeCallerIdDescription. It then swaps the settings
        // and terms lines for a paragraph on accepting the licence agreement and privacy policy,
        // plus a paragraph on switching Caller ID off in settings.
        freeCallerIdDescriptionEula   = "тепер має безкоштовний Caller ID. За ним Ви можете визначити абонента — навіть якщо його немає у списку контактів. Caller ID буде відображатися у спливаючому вікні після дзвінків, і Ви можете повністю налаштувати його на свій розсуд.\n\nКористуючись цим сервісом, ви погоджуєтеся з Ліцензійною угодою для кінцевого користувача та Політикою конфіденційності (також містить відомості про файли cookie).\n\nЯкщо ви з чимось не погоджуєтеся, будь ласка, вимкніть Caller ID в меню налаштувань.";
        // Of the two sets, only this class assigns goToApp. A set that skips it keeps the
        // StringsBase value for that field.
        goToApp                    = "Перейти до додатків";
    }
}
