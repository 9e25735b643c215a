/*
 * Builds the app's fixed catalogue of selectable languages as a list of LanguageItem objects, in
 * the exact order the lines add them. Single-letter header rows are mixed in among the real
 * languages, and each header sits directly before the entries that start with that letter. A
 * header row has an empty code and an empty suffix. A language row carries a display name, a code,
 * a boolean, a flag drawable and a native-name suffix. Nothing is cached or shared, so every
 * caller gets its own list built from scratch.
 */
package app.translate;

import com.norrara.translate.language.translator.voicetranslator.R;

import java.util.ArrayList;
import java.util.List;

import app.model.LanguageItem;

/**
 * Final holder with no fields or state; its only member is the static builder below, so there is
 * nothing to initialise before calling it.
 */
public final class LanguageList {

    /**
     * Returns a new ArrayList on every call, so callers may sort, filter or remove rows without
     * affecting anyone else, at the cost of rebuilding all rows each time. Order is insertion
     * order only; nothing sorts the list, so where a line is placed decides where the row appears.
     * The list holds 157 rows in total: 25 letter headers (A to Z except Q, which has none) and
     * 132 languages.
     */
    public static final List<LanguageItem> getLanguages() {
        // An ArrayList keeps the rows in the order add is called and allows index access, which a
        // sectioned picker can use to map positions to rows.
        ArrayList<LanguageItem> languages = new ArrayList<>();

        // Header row for letter A: the name is just the letter, and the code and suffix are empty
        // strings. The empty code is the only field that sets it apart from a language row. The A
        // and B headers use circle_grdient as their drawable, while later headers mostly reuse
        // flag_ja.
        languages.add(new LanguageItem("A", "", false, R.drawable.circle_grdient, ""));
        // Typical language row: the display name ends in a space and the suffix starts with a
        // space and a parenthesised native name. Code that compares names or joins name and suffix
        // must allow for this padding.
        languages.add(new LanguageItem("Afrikaans ", "af", false, R.drawable.flag_afr, " (Afrikaans)"));
        languages.add(new LanguageItem("Albanian ", "sq", false, R.drawable.flag_sq, " (Shqip)"));
        languages.add(new LanguageItem("Amharic ", "am", false, R.drawable.flag_am, " (አማርኛ)"));
        languages.add(new LanguageItem("Arabic ", "ar", false, R.drawable.flag_ar_sa, " (العربية)"));
        // Some native names are written as Unicode escapes rather than literal characters; both
        // forms give the same Java string, so either can be used when editing.
        languages.add(new LanguageItem("Assamese ", "as", false, R.drawable.generic_flag, " (\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be)"));
        languages.add(new LanguageItem("Aymara ", "ay", false, R.drawable.generic_flag, " (Aymar)"));
        languages.add(new LanguageItem("Armenian ", "hy", false, R.drawable.flag_hy, " (Հայերեն)"));
        // Not every row follows the padding pattern; this suffix has no leading space, so display
        // strings are not uniformly spaced across rows.
        languages.add(new LanguageItem("Azerbaijani ", "az", false, R.drawable.flag_azr, "(Azərbaycanca/آذربايجان)"));
        languages.add(new LanguageItem("B", "", false, R.drawable.circle_grdient, ""));
        languages.add(new LanguageItem("Basque ", "eu", false, R.drawable.flag_eu, " (Euskara)"));
        languages.add(new LanguageItem("Bambara ", "bm", false, R.drawable.generic_flag, " (Bamanankan)"));
        languages.add(new LanguageItem("Belarusian ", "be", false, R.drawable.flag_be, " (Беларуская)"));
        // Rows with no dedicated flag use generic_flag, and this name has no trailing space,
        // unlike its neighbours.
        languages.add(new LanguageItem("Bhojpuri", "bho", false, R.drawable.generic_flag, "(भोजपुरी)"));
        languages.add(new LanguageItem("Bengali ", "bn", false, R.drawable.flag_bn, " (বাংলা)"));
        languages.add(new LanguageItem("Bosnian ", "bs", false, R.drawable.flag_bs, " (Bosanski)"));
        languages.add(new LanguageItem("Bulgarian ", "bg", false, R.drawable.flag_bgn, " (Български)"));
        // The code "my" appears here and again for Myanmar further down, so codes are not unique;
        // any lookup from a code to a row can match two entries.
        languages.add(new LanguageItem("Burmese ", "my", false, R.drawable.flag_muy, " (Myanmasa)"));
        // From the C header on, header rows reuse flag_ja as their drawable, the same resource the
        // Japanese row uses.
        languages.add(new LanguageItem("C", "", false, R.drawable.flag_ja, ""));
        languages.add(new LanguageItem("Catalan ", "ca", false, R.drawable.flag_cat, " (Català)"));
        languages.add(new LanguageItem("Cebuano ", "ceb", false, R.drawable.flag_ceb, " (Sinugboanong Binisaya"));
        languages.add(new LanguageItem("Chichewa ", "ny", false, R.drawable.flag_ny, " (Chi-Chewa)"));
        // Two rows share the display name "Chinese " and differ only by code ("zh" and "zh-tw")
        // and suffix. Anything that identifies a language by its display name alone cannot tell
        // these two apart.
        languages.add(new LanguageItem("Chinese ", "zh", false, R.drawable.flag_zh_tw, " 中文(simplified)"));
        languages.add(new LanguageItem("Chinese ", "zh-tw", false, R.drawable.flag_zh_hk, " 中文(台灣)"));
        languages.add(new LanguageItem("Corsican ", "co", false, R.drawable.flag_co, " (Corsu)"));
        languages.add(new LanguageItem("croatian ", "hr", false, R.drawable.flag_hro, " (Hrvatski)"));
        languages.add(new LanguageItem("Czech ", "cs", false, R.drawable.flag_cs, " (Česky)"));
        languages.add(new LanguageItem("D", "", false, R.drawable.flag_ja, ""));
        languages.add(new LanguageItem("Danish ", "da", false, R.drawable.flag_da, " (Dansk)"));
        languages.add(new LanguageItem("Divehi ", "dv", false, R.drawable.generic_flag, " (ދިވެހިބަސް)"));
        languages.add(new LanguageItem("Dogri", "doi", false, R.drawable.generic_flag, "(डोगरी)"));
        languages.add(new LanguageItem("Dutch ", "nl", false, R.drawable.flag_dn, " (Nederlands)"));
        languages.add(new LanguageItem("E", "", false, R.drawable.flag_ja, ""));
        // English is written without a trailing space, so its name equals the "English" default
        // that AppPreferences returns for the source language name. Most other rows, Spanish
        // included, carry the extra space.
        languages.add(new LanguageItem("English", "en", false, R.drawable.flag_en_uk, "(English)"));
        languages.add(new LanguageItem("Esperanto ", "eo", false, R.drawable.flag_eo, " (Esperanto)"));
        languages.add(new LanguageItem("Estonian ", "et", false, R.drawable.flag_etn, " (Eesti)"));
        languages.add(new LanguageItem("Ewe ", "ee", false, R.drawable.generic_flag, " (Ɛʋɛ)"));
        languages.add(new LanguageItem("F", "", false, R.drawable.flag_ja, ""));
        languages.add(new LanguageItem("Filipino ", "fil", false, R.drawable.flag_ceb, " (Philipino)"));
        languages.add(new LanguageItem("Finnish ", "fi", false, R.drawable.flag_fin, " (Suomi)"));
        languages.add(new LanguageItem("French ", "fr", false, R.drawable.flag_fr_fr, " (Français)"));
        languages.add(new LanguageItem("Frisian ", "fy", false, R.drawable.flag_fy, " (Frysk)"));
        languages.add(new LanguageItem("G", "", false, R.drawable.flag_ja, ""));
        languages.add(new LanguageItem("Galician ", "gl", false, R.drawable.flag_gl, " (Galego)"));
        languages.add(new LanguageItem("Georgian ", "ka", false, R.drawable.flag_ka, " (ქართული)"));
        languages.add(new LanguageItem("German ", "de", false, R.drawable.flag_dem, " (Deutsch)"));
        languages.add(new LanguageItem("Greek ", "el", false, R.drawable.flag_el, " (Ελληνικά)"));
        languages.add(new LanguageItem("Gujarati ", "gu", false, R.drawable.flag_gu, " (ગુજરાતી)"));
        languages.add(new LanguageItem("Guarani ", "gn", false, R.drawable.generic_flag, " (Avañe'ẽ)"));
        languages.add(new LanguageItem("H", "", false, R.drawable.flag_ja, ""));
        languages.add(new LanguageItem("Haitian Creole ", "ht", false, R.drawable.flag_htc, " (Krèyol ayisyen)"));
        languages.add(new LanguageItem("Hausa ", "ha", false, R.drawable.flag_hausa, " (هَوُسَ)"));
        languages.add(new LanguageItem("Hawaiian ", "haw", false, R.drawable.flag_haw, " (Hawai`i)"));
        languages.add(new LanguageItem("Hebrew ", "he", false, R.drawable.flag_iw, " (עברית)"));
        // Many South Asian languages (Hindi, Kannada, Malayalam, Marathi, Tamil, Telugu and
        // others) all point at flag_gu, so a drawable does not identify a single language.
        languages.add(new LanguageItem("Hindi ", "hi", false, R.drawable.flag_gu, " (हिन्दी)"));
        languages.add(new LanguageItem("Hmong ", "hmn", false, R.drawable.flag_hmn, " (Hmong)"));
        languages.add(new LanguageItem("Hungarian ", "hu", false, R.drawable.flag_hug, " (Magyar)"));
        languages.add(new LanguageItem("I", "", false, R.drawable.flag_ja, ""));
        languages.add(new LanguageItem("Icelandic ", "is", false, R.drawable.flag_isl, " (Íslenska)"));
        languages.add(new LanguageItem("Igbo ", "ig", false, R.drawable.flag_fy, " (Igbo)"));
        languages.add(new LanguageItem("Ilocano", "ilo", false, R.drawable.generic_flag, "(Iloko)"));
        languages.add(new LanguageItem("Indonesian ", "id", false, R.drawable.flag_idno, "(Bahasa Indonesia)"));
        languages.add(new LanguageItem("Irish ", "ga", false, R.drawable.flag_ga, " (Gaeilge)"));
        languages.add(new LanguageItem("Italian ", "it", false, R.drawable.flag_itl, " (Italiano)"));
        languages.add(new LanguageItem("J", "", false, R.drawable.flag_ja, ""));
        languages.add(new LanguageItem("Japanese ", "ja", false, R.drawable.flag_ja, " (日本語)"));
        languages.add(new LanguageItem("Javanese ", "jv", false, R.drawable.flag_idno, " (Basa Jawa"));
        languages.add(new LanguageItem("K", "", false, R.drawable.flag_ja, ""));
        languages.add(new LanguageItem("Kannada ", "kn", false, R.drawable.flag_gu, " (ಕನ್ನಡ)"));
        languages.add(new LanguageItem("Kazakh ", "kk", false, R.drawable.flag_kk, " (Қазақша)"));
        languages.add(new LanguageItem("Khmer ", "km", false, R.drawable.flag_km, " (ភាសាខ្មែរ)"));
        languages.add(new LanguageItem("Kinyarwanda ", "rw", false, R.drawable.flag_rw, " (Kinyarwandi)"));
        languages.add(new LanguageItem("Konkani", "gom", false, R.drawable.generic_flag, "( कोंकणी)"));
        languages.add(new LanguageItem("Korean ", "ko", false, R.drawable.flag_ko, " (한국어)"));
        languages.add(new LanguageItem("Krio", "kri", false, R.drawable.generic_flag, "(Krio)"));
        // Kurdish has two rows with the same display name, coded "ku" and "ckb"; only the Latin
        // text inside the suffix tells them apart.
        languages.add(new LanguageItem("Kurdish ", "ku", false, R.drawable.flag_ku, " \u06a9\u0648\u0631\u062f\u06cc (kurmandi)"));
        languages.add(new LanguageItem("Kurdish ", "ckb", false, R.drawable.flag_ku, " \u06a9\u0648\u0631\u062f\u06cc (Sorani)"));
        languages.add(new LanguageItem("Kirghiz ", "ky", false, R.drawable.flag_ky, "(Kırgızca/Кыргызча)"));
        languages.add(new LanguageItem("L", "", false, R.drawable.flag_ja, ""));
        languages.add(new LanguageItem("Lao ", "lo", false, R.drawable.flag_lo, " (ລາວ/Pha xa lao)"));
        languages.add(new LanguageItem("Latin ", "la", false, R.drawable.flag_lat, " (Latina)"));
        languages.add(new LanguageItem("Latvian ", "lv", false, R.drawable.flag_lav, " (Latviešu)"));
        languages.add(new LanguageItem("Lingala ", "ln", false, R.drawable.generic_flag, " (Lingála)"));
        languages.add(new LanguageItem("Lithuanian ", "lt", false, R.drawable.flag_rom, " (Lietuvių)"));
        languages.add(new LanguageItem("Luganda ", "lg", false, R.drawable.generic_flag, " (Luganda)"));
        languages.add(new LanguageItem("Luxembourgish ", "lb", false, R.drawable.flag_dn, " (Lëtzebuergesch)"));
        languages.add(new LanguageItem("M", "", false, R.drawable.flag_ja, ""));
        languages.add(new LanguageItem("Macedonian ", "mk", false, R.drawable.flag_mcd, " (Македонски)"));
        languages.add(new LanguageItem("Maithili", "mai", false, R.drawable.generic_flag, "(मैथिली)"));
        languages.add(new LanguageItem("Malagasy ", "mg", false, R.drawable.flag_malagasy, " (Malagasy)"));
        languages.add(new LanguageItem("Malay ", "ms", false, R.drawable.malaysian_ringgit, " (Bahasa Melayu"));
        languages.add(new LanguageItem("Malayalam ", "ml", false, R.drawable.flag_gu, " (മലയാളം)"));
        languages.add(new LanguageItem("Maltese ", "mt", false, R.drawable.flag_mat, " (bil-Malti)"));
        languages.add(new LanguageItem("Maori ", "mi", false, R.drawable.flag_mlg, " (Māori)"));
        languages.add(new LanguageItem("Marathi ", "mr", false, R.drawable.flag_gu, " (मराठी)"));
        languages.add(new LanguageItem("Mizo", "lus", false, R.drawable.generic_flag, "(Mizo tawng)"));
        languages.add(new LanguageItem("Mongolian ", "mn", false, R.drawable.flag_mon, " (Монгол)"));
        // Second row with code "my", using the same flag_muy drawable as Burmese. A search by code
        // returns whichever row it reaches first.
        languages.add(new LanguageItem("Myanmar ", "my", false, R.drawable.flag_muy, " (Burmese)"));
        languages.add(new LanguageItem("N", "", false, R.drawable.flag_ja, ""));
        languages.add(new LanguageItem("Nepali ", "ne", false, R.drawable.flag_ne, " (नेपाली)"));
        languages.add(new LanguageItem("Norwegian ", "no", false, R.drawable.flag_nor, "(bokmål/riksmål)"));
        languages.add(new LanguageItem("O", "", false, R.drawable.flag_ja, ""));
        languages.add(new LanguageItem("Oriya ", "or", false, R.drawable.flag_gu, " (\u0b13\u0b21\u0b3c\u0b3f\u0b06)"));
        languages.add(new LanguageItem("Oromo ", "om", false, R.drawable.generic_flag, " (Oromoo)"));
        languages.add(new LanguageItem("P", "", false, R.drawable.flag_ja, ""));
        languages.add(new LanguageItem("Pashto ", "ps", false, R.drawable.flag_ps, "(پښتو)"));
        languages.add(new LanguageItem("Persian ", "fa", false, R.drawable.flag_fa, " (فارسی)"));
        languages.add(new LanguageItem("Polish ", "pl", false, R.drawable.flag_pol, " (Polski)"));
        languages.add(new LanguageItem("Portuguese ", "pt", false, R.drawable.flag_pt_pt, " (Português)"));
        languages.add(new LanguageItem("Punjabi ", "pa", false, R.drawable.flag_gu, "(ਪੰਜਾਬੀ/پنجابی)"));
        // The P group is followed directly by R; there is no Q header because no language here
        // starts with Q. Any code that assumes one header per letter of the alphabet would be off
        // by one.
        languages.add(new LanguageItem("R", "", false, R.drawable.flag_ja, ""));
        languages.add(new LanguageItem("Romanian ", "ro", false, R.drawable.flag_rom, " (Română)"));
        languages.add(new LanguageItem("Russian ", "ru", false, R.drawable.flag_rus, " (Русский)"));
        languages.add(new LanguageItem("S", "", false, R.drawable.flag_ja, ""));
        languages.add(new LanguageItem("Samoan ", "sm", false, R.drawable.flag_sm, " (Gagana Samoa"));
        languages.add(new LanguageItem("Sanskrit ", "sa", false, R.drawable.generic_flag, " (संस्कृतम्)"));
        languages.add(new LanguageItem("Scottish Gaelic", "gd", false, R.drawable.flag_gd, " (Gàidhlig"));
        languages.add(new LanguageItem("Serbian ", "sr", false, R.drawable.flag_sr, " (Српски)"));
        languages.add(new LanguageItem("Sepedi ", "nso", false, R.drawable.generic_flag, " (Sesotho sa Leboa)"));
        languages.add(new LanguageItem("Southern Sotho ", "st", false, R.drawable.flag_st, "(Sesotho"));
        languages.add(new LanguageItem("Shona ", "sn", false, R.drawable.flag_sn, " (chiShona)"));
        languages.add(new LanguageItem("Sindhi ", "sd", false, R.drawable.flag_pa, "(سنڌي)"));
        languages.add(new LanguageItem("Sinhalese ", "si", false, R.drawable.flag_sin, " (සිංහල)"));
        languages.add(new LanguageItem("Slovak ", "sk", false, R.drawable.flag_slk, " (Slovenčina)"));
        languages.add(new LanguageItem("Slovenian ", "sl", false, R.drawable.flag_sl, " (Slovenščina)"));
        languages.add(new LanguageItem("Somali ", "so", false, R.drawable.flag_sov, " (Soomaaliga)"));
        // The only row built with the boolean set to true. Its code "es" is the same code
        // AppPreferences falls back to for the target language, so if that default changes, this
        // flag and the default stop agreeing.
        languages.add(new LanguageItem("Spanish ", "es", true, R.drawable.flag_es_es, " (Español)"));
        languages.add(new LanguageItem("Sundanese ", "su", false, R.drawable.flag_su, " (Basa Sunda"));
        languages.add(new LanguageItem("Swahili ", "sw", false, R.drawable.flag_sw, " (Kiswahili)"));
        languages.add(new LanguageItem("Swedish ", "sv", false, R.drawable.flag_sv, " (Svenska)"));
        languages.add(new LanguageItem("T", "", false, R.drawable.flag_ja, ""));
        languages.add(new LanguageItem("Tajik ", "tg", false, R.drawable.flag_tg, " (Тоҷикӣ)"));
        languages.add(new LanguageItem("Tamil ", "ta", false, R.drawable.flag_gu, " (தமிழ்)"));
        languages.add(new LanguageItem("Tatar ", "tt", false, R.drawable.flag_tt, " (Tatarça)"));
        languages.add(new LanguageItem("Telugu ", "te", false, R.drawable.flag_gu, " (తెలుగు)"));
        languages.add(new LanguageItem("Thai ", "th", false, R.drawable.flag_thi, " (ไทย/Phasa Thai)"));
        languages.add(new LanguageItem("Tigrinya ", "ti", false, R.drawable.generic_flag, " (ትግርኛ)"));
        languages.add(new LanguageItem("Tsonga ", "ts", false, R.drawable.generic_flag, " (Xitsonga)"));
        languages.add(new LanguageItem("Turkish ", "tr", false, R.drawable.flag_tur, " (Türkçe)"));
        languages.add(new LanguageItem("Turkmen ", "tk", false, R.drawable.flag_tk, " (\u0422\u0443\u0440\u043a\u043c\u0435\u043d/\u062a\u0631\u0643\u0645\u0646)"));
        languages.add(new LanguageItem("Twi ", "ak", false, R.drawable.generic_flag, " (Akan)"));
        languages.add(new LanguageItem("U", "", false, R.drawable.flag_ja, ""));
        languages.add(new LanguageItem("Ukrainian ", "uk", false, R.drawable.flag_uk, " (Українська)"));
        languages.add(new LanguageItem("Urdu ", "ur", false, R.drawable.flag_pa, " (اردو)"));
        languages.add(new LanguageItem("Uyghur ", "ug", false, R.drawable.flag_ug, " (Uyƣurqə/ئۇيغۇرچە)"));
        languages.add(new LanguageItem("Uzbek ", "uz", false, R.drawable.flag_uzb, " (Ўзбек)"));
        // The V header uses flag_vi, the same drawable as the Vietnamese row below it, instead of
        // the flag_ja used by most headers.
        languages.add(new LanguageItem("V", "", false, R.drawable.flag_vi, ""));
        languages.add(new LanguageItem("Vietnamese ", "vi", false, R.drawable.flag_vi, " (Tiếng Việt)"));
        languages.add(new LanguageItem("W", "", false, R.drawable.flag_ja, ""));
        languages.add(new LanguageItem("Welsh ", "cy", false, R.drawable.flag_cy, " (Cymraeg)"));
        languages.add(new LanguageItem("X", "", false, R.drawable.flag_ja, ""));
        // Drawables are shared across unrelated rows here too: Xhosa reuses flag_sn from Shona,
        // and Zulu reuses flag_afr from Afrikaans.
        languages.add(new LanguageItem("Xhosa ", "xh", false, R.drawable.flag_sn, " (isiXhosa)"));
        languages.add(new LanguageItem("Y", "", false, R.drawable.flag_ja, ""));
        languages.add(new LanguageItem("Yiddish ", "yi", false, R.drawable.flag_iw, "(ייִדיש)"));
        languages.add(new LanguageItem("Yoruba ", "yo", false, R.drawable.flag_ha, " (Yorùbá)"));
        languages.add(new LanguageItem("Z", "", false, R.drawable.flag_ja, ""));
        // Last row. A new language must be inserted under the matching letter header by hand,
        // because no later step reorders the list.
        languages.add(new LanguageItem("Zulu ", "zu", false, R.drawable.flag_afr, " (isiZulu)"));

        // The caller receives the list itself, not a read-only view, so changes the caller makes
        // stay in that caller's copy.
        return languages;
    }
}
