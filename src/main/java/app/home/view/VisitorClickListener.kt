package app.home.view
