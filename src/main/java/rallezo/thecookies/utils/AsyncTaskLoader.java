package rallezo.thecookies.utils;

import android.os.AsyncTask;

public class AsyncTaskLoader extends AsyncTask<IAsyncCallback, Integer, Boolean> {

    IAsyncCallback[] _params;

    @Override
    protected Boolean doInBackground(IAsyncCallback... params) {
        // Kept so that onPostExecute can reach the same callbacks.
        _params = params;
        for (final IAsyncCallback param : params) {
            param.toDo();
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        for (final IAsyncCallback param : _params) {
            param.onComplete();
        }
    }
}
