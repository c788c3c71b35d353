package rallezo.thecookies.utils;

public interface IAsyncCallback
{
    void toDo();

    void onComplete();
}
