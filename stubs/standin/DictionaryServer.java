package standin;

import com.sun.net.httpserver.HttpExchange;

import net.sf.extjwnl.JWNLException;
import net.sf.extjwnl.data.IndexWord;
import net.sf.extjwnl.data.Pointer;
import net.sf.extjwnl.data.PointerType;
import net.sf.extjwnl.data.Synset;
import net.sf.extjwnl.data.Word;
import net.sf.extjwnl.dictionary.Dictionary;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the dictionary web service (GET /api/v2/entries/<lang>/<word>, answered like
 * dictionaryapi.dev: an array of entries with word, meanings[partOfSpeech, definitions[definition,
 * example, synonyms, antonyms]]). Looks the word up in WordNet 3.1 (extjwnl, English only), which
 * has no phonetics or origins; a word it doesn't know, or another language, gets 404.
 */
public class DictionaryServer extends LocalServer {
    private static Dictionary wordNet;

    public DictionaryServer() {
        super("/api/v2/entries/");
    }

    public static void main(String[] args) throws IOException {
        run(new DictionaryServer(), args);
    }

    private static synchronized Dictionary wordNet() throws JWNLException {
        if (wordNet == null) wordNet = Dictionary.getDefaultResourceInstance();
        return wordNet;
    }

    @Override
    protected Reply answer(HttpExchange exchange) throws JWNLException {
        // path: /api/v2/entries/<lang>/<word>
        String[] parts = exchange.getRequestURI().getPath().substring(path.length()).split("/", 2);
        List<IndexWord> found = parts.length < 2 || !parts[0].equals("en") ? List.of()
                : new ArrayList<>(wordNet().lookupAllIndexWords(parts[1].trim()).getIndexWordCollection());
        if (found.isEmpty()) {
            return new Reply(404, "{\"title\":\"No Definitions Found\",\"message\":"
                    + quote("No definitions for " + (parts.length < 2 ? "" : parts[1])) + "}");
        }
        found.sort(Comparator.comparingInt(w -> w.getPOS().getId()));
        StringBuilder meanings = new StringBuilder();
        for (IndexWord indexWord : found) {
            StringBuilder definitions = new StringBuilder();
            for (Synset sense : indexWord.getSenses()) {
                // A gloss is the definition, then examples in quotes: def; "example"; "example"
                String[] gloss = sense.getGloss().split(";\\s*\"", 2);
                Set<String> synonyms = new LinkedHashSet<>();
                Set<String> antonyms = new LinkedHashSet<>();
                for (Word word : sense.getWords()) {
                    if (!word.getLemma().equalsIgnoreCase(indexWord.getLemma())) {
                        synonyms.add(word.getLemma());
                        continue;
                    }
                    for (Pointer pointer : word.getPointers(PointerType.ANTONYM)) {
                        antonyms.add(((Word) pointer.getTarget()).getLemma());
                    }
                }
                definitions.append(definitions.length() == 0 ? "" : ",")
                        .append("{\"definition\":").append(quote(gloss[0].trim()))
                        .append(gloss.length > 1 ? ",\"example\":" + quote(gloss[1].split("\"", 2)[0]) : "")
                        .append(",\"synonyms\":").append(array(synonyms))
                        .append(",\"antonyms\":").append(array(antonyms)).append('}');
            }
            meanings.append(meanings.length() == 0 ? "" : ",")
                    .append("{\"partOfSpeech\":").append(quote(indexWord.getPOS().getLabel()))
                    .append(",\"definitions\":[").append(definitions).append("]}");
        }
        return new Reply(200, "[{\"word\":" + quote(found.get(0).getLemma())
                + ",\"meanings\":[" + meanings + "]}]");
    }

    private static String array(Set<String> items) {
        List<String> quoted = new ArrayList<>();
        for (String item : items) quoted.add(quote(item));
        return "[" + String.join(",", quoted) + "]";
    }
}
