package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A request dispatch queue with a thread pool of dispatchers.
 * <p>
 * Calling {@link #add(Request)} will enqueue the given Request for dispatch,
 * resolving from either cache or network on a worker thread.
 */
public class RequestQueue {
    /**
     * Interfaz de red para ejecutar las solicitudes.
     */
    private final Network network;
    /**
     * Cache de respuesta.
     */
    private final Cache cache;
    /**
     * Entrega de respuestas.
     */
    private final ResponseDelivery delivery;
    /**
     * Solicitudes que han sido transmitidas.
     */
    private final java.util.Set<Request<?>> currentRequests = new HashSet<>();
    /**
     * La cola de trabajo de caché para el despacho de solicitudes.
     */
    private final PriorityBlockingQueue<Request<?>> cacheQueue = new PriorityBlockingQueue<>();
    /**
     * La cola de trabajo de red para las solicitudes de despacho.
     */
    private final PriorityBlockingQueue<Request<?>> networkQueue = new PriorityBlockingQueue<>();
    /**
     * Generador de números de secuencia de las solicitudes.
     */
    private final AtomicInteger sequenceGenerator = new AtomicInteger();
    /**
     * El despachador de caché.
     */
    private CacheDispatcher cacheDispatcher;
    /**
     * Los despachadores de red.
     */
    private final NetworkDispatcher[] networkDispatchers;
    /**
     * Guarded by synchronizing on the list itself, as in finish().
     */
    private final List<RequestFinishedListener> finishedListeners =
            new ArrayList<>();

    /**
     * Creates the worker pool. Processing will not begin until {@link #start()} is called.
     *
     * @param cache   Cache interface to use for resolving requests.
     * @param network Network interface to use for performing requests.
     */
    public RequestQueue(Cache cache, Network network) {
        // Defaults to four network dispatcher threads.
        this(cache, network, 4);
    }

    /**
     * Crea una instancia de RequestQueue con el número indicado de despachadores de red,
     * entregando las respuestas en el hilo principal.
     *
     * @param cache    Cache interface to use for resolving requests.
     * @param network  Network interface to use for performing requests.
     * @param threadPoolSize Number of network dispatcher threads to create.
     */
    public RequestQueue(Cache cache, Network network, int threadPoolSize) {
        // The Handler on the main looper makes response callbacks run on the UI thread.
        this(cache, network, threadPoolSize,
                new ExecutorDelivery(new Handler(Looper.getMainLooper())));
    }

    /**
     * Constructor with a custom {@link ResponseDelivery} to deliver the results.
     *
     * @param cache        Cache interface to use for resolving requests.
     * @param network      Network interface to use for performing requests.
     * @param threadPoolSize     Number of worker threads
     * @param delivery     A ResponseDelivery interface for posting responses and errors
     */
    public RequestQueue(Cache cache, Network network, int threadPoolSize,
                        ResponseDelivery delivery) {
        this.cache = cache;
        this.network = network;
        // Only allocates slots; dispatchers are created in start(). A size of 0 means nothing ever
        // serves the network queue; a negative size throws NegativeArraySizeException.
        this.networkDispatchers = new NetworkDispatcher[threadPoolSize];
        this.delivery = delivery;
    }

    /**
     * Gets a sequence number.
     */
    public int getSequenceNumber() {
        // The first call returns 1; numbers only grow.
        return sequenceGenerator.incrementAndGet();
    }

    /**
     * Adds a Request to the dispatch queue.
     *
     * @param request The request to service
     * @return The passed-in request
     */
    public <T> Request<T> add(Request<T> request) {
        // Mark the request as belonging to this queue.
        request.setRequestQueue(this);
        // Registered before being queued, so a dispatcher that finishes it right away finds it in
        // the set.
        synchronized (currentRequests) {
            currentRequests.add(request);
        }


        // Procesa las solicitudes en el orden en que se agregan.
        request.setSequence(getSequenceNumber());
        request.addMarker("add-to-queue");

        // Si la solicitud no debe ser cacheada, pon en la cola de red directamente.
        if (!request.shouldCache()) {
            // Non-cacheable requests bypass the cache dispatcher; cacheable ones reach the network
            // only through it.
            networkQueue.add(request);
            return request;
        }

        // De lo contrario, insértelo en la cola de caché.
        cacheQueue.add(request);
        return request;
    }

    /**
     * Starts the dispatchers in this queue.
     */
    public void start() {
        stop();  // Don't have workers twice.

        // Create the cache dispatcher and start it.
        cacheDispatcher = new CacheDispatcher(cacheQueue, networkQueue, cache, delivery);
        // Cache and network dispatchers share networkQueue, which is how cache misses reach the
        // network.
        cacheDispatcher.start();

        // Create network dispatchers (and corresponding threads) up to the pool size.
        for (int i = 0; i < networkDispatchers.length; i++) {
            NetworkDispatcher networkDispatcher = new NetworkDispatcher(networkQueue, network,
                    cache, delivery);
            // Overwrites the slots, dropping references to dispatchers stopped just above.
            networkDispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }
    }

    /**
     * Stops the cache and network dispatchers.
     */
    public void stop() {
        // The null checks let stop() run before start() has created any dispatcher.
        if (cacheDispatcher != null) {
            cacheDispatcher.quit();
        }
        for (NetworkDispatcher networkDispatcher : networkDispatchers) {
            if (networkDispatcher != null) {
                networkDispatcher.quit();
            }
        }
    }

    /**
     * Removes the given request from the in-flight set and notifies the finished listeners.
     */
    <T> void finish(Request<T> request) {
        // Eliminar de las solicitudes en curso.
        synchronized (currentRequests) {
            currentRequests.remove(request);
        }

        // Listeners run on the calling thread while holding the list's lock. A listener that edits
        // the list on this thread gets ConcurrentModificationException; on another thread, that
        // edit blocks until notification ends.
        synchronized (finishedListeners) {
            for (RequestFinishedListener<T> listener : finishedListeners) {
                listener.onRequestFinished(request);
            }
        }

    }

    /**
     * Utilice esta interfaz para recibir una notificación cuando una solicitud determinada haya finalizado.
     */
    public interface RequestFinishedListener<T> {
        /**
         * Llamado cuando finaliza la solicitud.
         */
        void onRequestFinished(Request<T> request);
    }
}
