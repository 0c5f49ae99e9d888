package callbacks;

/** A binding whose root view is clickable as a whole (theme tiles, video rows). */
public interface ThemeClickListenerOwner {
    void onRootClick();
}
