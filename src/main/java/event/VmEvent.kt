package event

/** A view model's event as the screens observe it: [app.alledor.coroutines.VarArgsHolder] (code + args). */
typealias VmEvent = app.alledor.coroutines.VarArgsHolder
