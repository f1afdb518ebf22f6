/*
 * Empty marker type that the fragment component is cast to on attach.
 */
package io.valnolix.pb.ui.termsprivacy;

public interface TermsPrivacyFragment_GeneratedInjector {
}
