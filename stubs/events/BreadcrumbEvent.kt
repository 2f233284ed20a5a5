// Stand-in for Crashlytics' breadcrumb event type that BreadcrumbHandler receives.
package events

interface BreadcrumbEvent
