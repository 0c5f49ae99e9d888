package callbacks;

/**
 * Implemented by the data-binding classes whose layout has a clickable view: the
 * CallbackListener set on that view calls onClick.
 */
public interface ClickHandler {
    void onClick();
}
