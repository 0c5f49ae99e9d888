/*
 * Lets an implementing type expose the Koin dependency-injection container it resolves from.
 */
package app.koin;

import org.koin.core.Koin;

public interface KoinAware {
    Koin getKoin();
}
