/*
 * Single-method contract for registering against a breadcrumb event.
 */
package app.breadcrumbs;

import events.BreadcrumbEvent;

public interface BreadcrumbHandler {
  void registerHandler(BreadcrumbEvent paramBreadcrumbEvent);
}
