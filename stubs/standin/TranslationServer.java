/*
 * Answers requests on /translate_a/single by decoding the q, sl and tl query values, cutting q
 * into sentences that end at ., ! or ?, and replacing each word found in a 52-row table with the
 * word in the target column, keeping a leading capital. The source column comes from sl or, for
 * auto or an unlisted code, from counting table hits per column, with ties going to the earlier
 * column. An unlisted tl returns each sentence unchanged. Unlike the real service, translation is
 * only word for word, and unknown words pass through untouched.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the translation web service (translate_a/single, answered with "dj=1" JSON:
 * {"sentences":[{"trans":..,"orig":..}],"src":..}). Translates word by word with the small word
 * list below (English, Spanish, French, German; sl may be "auto"), keeping case, spacing and
 * punctuation, and passes unknown words through.
 */
public class TranslationServer extends LocalServer {
    static final List<String> LANGS = List.of("en", "es", "fr", "de");
    // One row a word, in the order of LANGS.
    static final String[] WORDS = {
            "hello|hola|bonjour|hallo", "goodbye|adiós|au revoir|tschüss", "good|bueno|bon|gut",
            "morning|mañana|matin|Morgen", "night|noche|nuit|Nacht", "day|día|jour|Tag",
            "thanks|gracias|merci|danke", "please|por favor|s'il vous plaît|bitte", "yes|sí|oui|ja",
            "no|no|non|nein", "I|yo|je|ich", "you|tú|tu|du", "he|él|il|er", "she|ella|elle|sie",
            "we|nosotros|nous|wir", "am|soy|suis|bin", "is|es|est|ist", "the|el|le|der", "a|un|un|ein",
            "and|y|et|und", "with|con|avec|mit", "my|mi|mon|mein", "name|nombre|nom|Name",
            "what|qué|quoi|was", "where|dónde|où|wo", "how|cómo|comment|wie", "today|hoy|aujourd'hui|heute",
            "cat|gato|chat|Katze", "dog|perro|chien|Hund", "house|casa|maison|Haus",
            "water|agua|eau|Wasser", "book|libro|livre|Buch", "friend|amigo|ami|Freund",
            "love|amor|amour|Liebe", "world|mundo|monde|Welt", "man|hombre|homme|Mann",
            "woman|mujer|femme|Frau", "city|ciudad|ville|Stadt", "school|escuela|école|Schule",
            "big|grande|grand|groß", "small|pequeño|petit|klein", "new|nuevo|nouveau|neu",
            "very|muy|très|sehr", "red|rojo|rouge|rot", "blue|azul|bleu|blau", "green|verde|vert|grün",
            "two|dos|deux|zwei", "three|tres|trois|drei", "speak|hablar|parler|sprechen",
    };
    private static final Pattern WORD = Pattern.compile("\\p{L}+(?:'\\p{L}+)*");
    private static final Pattern SENTENCE = Pattern.compile("[^.!?]*[.!?]*\\s*");

    public TranslationServer() {
        super("/translate_a/single");
    }

    public static void main(String[] args) throws IOException {
        run(new TranslationServer(), args);
    }

    @Override
    protected Reply answer(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String text = query.getOrDefault("q", "");
        int from = source(query.getOrDefault("sl", "auto"), text);
        int to = LANGS.indexOf(code(query.getOrDefault("tl", "")));
        StringBuilder json = new StringBuilder("{\"sentences\":[");
        Matcher sentence = SENTENCE.matcher(text);
        while (sentence.find() && !sentence.group().isEmpty()) {
            if (json.charAt(json.length() - 1) == '}') json.append(',');
            json.append("{\"trans\":").append(quote(translate(sentence.group(), from, to)))
                    .append(",\"orig\":").append(quote(sentence.group())).append('}');
        }
        return new Reply(200, json.append("],\"src\":").append(quote(LANGS.get(from))).append('}').toString());
    }

    /** "en-GB" -> "en". */
    private static String code(String lang) {
        return lang.toLowerCase().split("[-_]")[0];
    }

    /** The column of sl, or for "auto" (or a language not listed) the column that knows most words. */
    private static int source(String sl, String text) {
        int given = LANGS.indexOf(code(sl));
        if (given >= 0) return given;
        int best = 0, bestCount = -1;
        for (int col = 0; col < LANGS.size(); col++) {
            int count = 0;
            for (Matcher m = WORD.matcher(text); m.find(); ) {
                if (row(m.group(), col) != null) count++;
            }
            if (count > bestCount) {
                best = col;
                bestCount = count;
            }
        }
        return best;
    }

    private static String[] row(String word, int col) {
        for (String line : WORDS) {
            String[] cells = line.split("\\|");
            if (cells[col].equalsIgnoreCase(word)) return cells;
        }
        return null;
    }

    private static String translate(String sentence, int from, int to) {
        if (to < 0 || to == from) return sentence;
        Matcher m = WORD.matcher(sentence);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String[] cells = row(m.group(), from);
            String word = cells == null ? m.group() : cells[to];
            if (cells != null && Character.isUpperCase(m.group().charAt(0))) {
                word = Character.toUpperCase(word.charAt(0)) + word.substring(1);
            }
            m.appendReplacement(out, Matcher.quoteReplacement(word));
        }
        return m.appendTail(out).toString();
    }
}
