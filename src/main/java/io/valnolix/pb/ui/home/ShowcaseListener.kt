package io.valnolix.pb.ui.home
