/*
 * Holds constant data for cleaning up a page: a list of text fragments that mark ad URLs, and two
 * JavaScript snippets that hide or remove page elements. The class is abstract and has only static
 * members, so nothing creates it and callers read the fields directly. Each script is a function
 * that is invoked at once, so evaluating the string runs it a single time against the current
 * document.
 */
package io.valnolix.pb.core.utils;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class CroxyProxyUtils {

    /**
     * Entries are fragments rather than whole hosts, and they overlap: 'doubleclick.net' is
     * contained in 'googleads.g.doubleclick.net'. The last entry is a '#' fragment marker, not a
     * host.
     */
    public static final List<String> adUrlSubstrings = CollectionsKt.listOf(
new String[]{"doubleclick.net", "googleads.g.doubleclick.net", "googlesyndication.com", "pagead2.googlesyndication.com", "ads.pubmatic.com", "adsafeprotected.com", "adnxs.com", "amazon-adsystem.com", "#google_vignette"});
    /**
     * Uses display none, which also takes elements out of layout. It skips ids and classes it does
     * not find, deletes ad inserts, ad iframes, ad scripts and links whose href is only '#', and
     * removes svg elements whose markup mentions dropShadowTop. The evaluation returns the string
     * done.
     */
    public static final String croxyProxyHiddenItems = "\n    (function() {\n        var idsToHide = ['zapperSquare', 'infoBarContainer', 'aswift_3_host', 'header'];\n        idsToHide.forEach(function(id) {\n            var el = document.getElementById(id);\n            if (el) el.style.display = 'none';\n        });\n\n        var classesToHide = ['outer-wrapper', 'ee', 'proxyFormPremiumButton'];\n        classesToHide.forEach(function(cls) {\n            var els = document.getElementsByClassName(cls);\n            for (var i = 0; i < els.length; i++) {\n                els[i].style.display = 'none';\n            }\n        });\n\n        var selectors = [\n            'ins.adsbygoogle',\n            'iframe[src*=\"doubleclick.net\"]',\n            'script[src*=\"adsbygoogle.js\"]',\n            'a[href=\"#\"]'\n        ];\n        var elements = document.querySelectorAll(selectors.join(','));\n        elements.forEach(function(el) {\n            el.remove();\n        });\n\n        var svgs = document.getElementsByTagName('svg');\n        for (var i = 0; i < svgs.length; i++) {\n            var svg = svgs[i];\n            if (svg.outerHTML.includes('dropShadowTop')) {\n                svg.remove();\n            }\n        }\n        return \"done\";\n    })();\n";

    /**
     * Uses visibility hidden, so the header pieces keep their space in layout. Each id is checked
     * before use, and the function returns nothing.
     */
    public static final String croxyProxyInternalHiddenItems = "\n        (function() {\n        var primaryHeader = document.getElementById('__cpsHomeLink');\n         if (primaryHeader) primaryHeader.style.visibility = 'hidden';\n         \n        var header = document.getElementById('__cpsPremiumButton');\n        if (header) header.style.visibility = 'hidden';\n        \n        var headerTab = document.getElementById('__cpsPermalinkButton');\n        if (headerTab) headerTab.style.visibility = 'hidden';\n        \n        var headerInput = document.getElementById('__cpsUrlColumn');\n        if (headerInput) headerInput.style.visibility = 'hidden';\n        \n        var headerDiv = document.getElementById('__cpsHeaderBody');\n        if (headerDiv) headerDiv.style.visibility = 'hidden';\n        \n        var headerUpDown = document.getElementById('__cpsHeaderTab');\n        if (headerUpDown) headerUpDown.style.visibility = 'hidden';\n    })();\n    ";
}
