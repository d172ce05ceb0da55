package unnamed;

import com.google.gson.reflect.TypeToken;
import com.ralnetec.fragments.ResultsFragment;
import com.ralnetec.models.Result;

import java.util.List;

/**
 * Gson type token for List<Result>; generic arguments are erased at runtime.
 */
public class ResultsListType extends TypeToken<List<Result>> {

    final ResultsFragment resultsFragment;

    public ResultsListType(ResultsFragment resultsFragment) {
        super();
        this.resultsFragment = resultsFragment;
    }
}
