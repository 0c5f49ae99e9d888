/*
 * Builds one Firebase component per factory instance by passing the ComponentContainer unchanged
 * to a static registrar method picked by a fixed index. The index is set once at construction, so
 * each instance always calls the same method.
 */
package app.firebase;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

/**
 * Creates a Firebase component through the registrar selected by {@code index}.
 */
public final class RegistrarFactory implements ComponentFactory {

  public final int index;

  public RegistrarFactory(int index) {
    this.index = index;
  }

  @Override
  public final Object create(ComponentContainer container) {
    // Indexes 0 to 8 each pick one method. Any other value, including a negative one or 9 and
    // above, falls through to DefaultUserAgentPublisher.a. For example, index 3 calls
    // ExecutorsRegistrar.f.
    switch (index) {
      case 0: return AbtRegistrar.a(container);
      case 1: return ExecutorsRegistrar.h(container);
      case 2: return ExecutorsRegistrar.a(container);
      case 3: return ExecutorsRegistrar.f(container);
      case 4: return ExecutorsRegistrar.e(container);
      case 5: return TransportRegistrar.a(container);
      case 6: return FirebaseInstallationsRegistrar.a(container);
      case 7: return FirebaseMessagingRegistrar.a(container);
      case 8: return FirebasePerfRegistrar.a(container);
      default: return DefaultUserAgentPublisher.a(container);
    }
  }
}
